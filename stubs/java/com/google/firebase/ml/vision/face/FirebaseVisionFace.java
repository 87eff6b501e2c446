package com.google.firebase.ml.vision.face;

/**
 * Stand-in for Firebase ML Vision's detected face: the smiling and eye-open probabilities, -1 when
 * they were not computed (classification not asked for).
 */
public class FirebaseVisionFace {

  private final float smilingProbability;
  private final float leftEyeOpenProbability;
  private final float rightEyeOpenProbability;

  /**
   * Unlike the ML Kit face, no bounding box, head angles or landmarks are kept.
   */
  FirebaseVisionFace(float smilingProbability, float leftEyeOpenProbability,
      float rightEyeOpenProbability) {
    this.smilingProbability = smilingProbability;
    this.leftEyeOpenProbability = leftEyeOpenProbability;
    this.rightEyeOpenProbability = rightEyeOpenProbability;
  }

  public float getSmilingProbability() {
    return smilingProbability;
  }

  public float getLeftEyeOpenProbability() {
    return leftEyeOpenProbability;
  }

  public float getRightEyeOpenProbability() {
    return rightEyeOpenProbability;
  }
}
