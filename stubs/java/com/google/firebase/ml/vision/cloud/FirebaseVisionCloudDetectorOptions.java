package com.google.firebase.ml.vision.cloud;

/**
 * Stand-in for Firebase ML Vision's cloud detector options: the most results to return and the
 * model type (1 stable, 2 latest).
 */
public class FirebaseVisionCloudDetectorOptions {

  public final int maxResults;
  public final int modelType;
  public final boolean enforceCertFingerprintMatch;

  /** The last argument is null at every call site. */
  public FirebaseVisionCloudDetectorOptions(int maxResults, int modelType,
      boolean enforceCertFingerprintMatch, Object unused) {
    this.maxResults = maxResults;
    this.modelType = modelType;
    this.enforceCertFingerprintMatch = enforceCertFingerprintMatch;
  }
}
