package com.google.firebase.ml.vision.text;

import java.util.List;

/**
 * Stand-in for Firebase ML Vision's cloud text recogniser options: the hinted languages, already
 * sorted by the caller, and the model type (1 sparse, 2 dense).
 */
public class FirebaseVisionCloudTextRecognizerOptions {

  public final List<String> hintedLanguages;
  public final int modelType;
  public final boolean enforceCertFingerprintMatch;

  /** The last argument is null at every call site. */
  public FirebaseVisionCloudTextRecognizerOptions(List<String> hintedLanguages, int modelType,
      boolean enforceCertFingerprintMatch, Object unused) {
    this.hintedLanguages = hintedLanguages;
    this.modelType = modelType;
    this.enforceCertFingerprintMatch = enforceCertFingerprintMatch;
  }
}
