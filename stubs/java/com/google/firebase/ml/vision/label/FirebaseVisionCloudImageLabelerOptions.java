package com.google.firebase.ml.vision.label;

/** Stand-in for Firebase ML Vision's cloud image labeler options: the confidence threshold. */
public class FirebaseVisionCloudImageLabelerOptions {

  public final float confidenceThreshold;
  public final boolean enforceCertFingerprintMatch;

  /** The last argument is null at every call site. */
  public FirebaseVisionCloudImageLabelerOptions(float confidenceThreshold,
      boolean enforceCertFingerprintMatch, Object unused) {
    this.confidenceThreshold = confidenceThreshold;
    this.enforceCertFingerprintMatch = enforceCertFingerprintMatch;
  }
}
