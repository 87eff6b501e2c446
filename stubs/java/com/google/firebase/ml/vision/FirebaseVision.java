package com.google.firebase.ml.vision;

import mlkit.MlKitContext;

/**
 * Stand-in for Firebase ML Vision's entry point: it hands out the detectors, bound to the current
 * MlKitContext.
 */
public class FirebaseVision {

  public final MlKitContext app;

  private FirebaseVision(MlKitContext app) {
    this.app = app;
  }

  public static FirebaseVision getInstance() {
    return new FirebaseVision(MlKitContext.getInstance());
  }
}
