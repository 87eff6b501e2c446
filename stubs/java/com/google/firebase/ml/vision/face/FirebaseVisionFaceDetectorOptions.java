package com.google.firebase.ml.vision.face;

/**
 * Stand-in for Firebase ML Vision's face detector options: classification mode, minimum face size
 * (a share of the picture width) and performance mode.
 */
public class FirebaseVisionFaceDetectorOptions {

  public static final int NO_CLASSIFICATIONS = 1;
  public static final int ALL_CLASSIFICATIONS = 2;
  public static final int FAST = 1;
  public static final int ACCURATE = 2;
  public static final int ALL_LANDMARKS = 2;

  final int classificationMode;
  final float minFaceSize;
  final int performanceMode;

  private FirebaseVisionFaceDetectorOptions(int classificationMode, float minFaceSize,
      int performanceMode) {
    this.classificationMode = classificationMode;
    this.minFaceSize = minFaceSize;
    this.performanceMode = performanceMode;
  }

  /**
   * This builder has no contour mode or tracking setters, which the ML Kit builder has.
   */
  public static class Builder {

    private int classificationMode = NO_CLASSIFICATIONS;
    private float minFaceSize = 0.1f;
    private int performanceMode = FAST;

    public Builder setClassificationMode(int classificationMode) {
      this.classificationMode = classificationMode;
      return this;
    }

    public Builder setMinFaceSize(float minFaceSize) {
      this.minFaceSize = minFaceSize;
      return this;
    }

    public Builder setPerformanceMode(int performanceMode) {
      this.performanceMode = performanceMode;
      return this;
    }

    /** This stand-in finds no landmarks (faces here carry none), so the mode changes nothing. */
    public Builder setLandmarkMode(int landmarkMode) {
      return this;
    }

    public FirebaseVisionFaceDetectorOptions build() {
      return new FirebaseVisionFaceDetectorOptions(classificationMode, minFaceSize, performanceMode);
    }
  }
}
