package com.google.firebase.ml.vision.label;

import com.google.firebase.ml.vision.automl.FirebaseAutoMLLocalModel;
import com.google.firebase.ml.vision.automl.FirebaseAutoMLRemoteModel;

/**
 * Stand-in for Firebase ML Vision's on-device AutoML labeler options: which model (a downloaded
 * remote one or the bundled local one) and the confidence below which labels are dropped.
 */
public class FirebaseVisionOnDeviceAutoMLImageLabelerOptions {

  private final FirebaseAutoMLRemoteModel remoteModel;
  private final FirebaseAutoMLLocalModel localModel;
  private final float confidenceThreshold;

  private FirebaseVisionOnDeviceAutoMLImageLabelerOptions(FirebaseAutoMLRemoteModel remoteModel,
      FirebaseAutoMLLocalModel localModel, float confidenceThreshold) {
    this.remoteModel = remoteModel;
    this.localModel = localModel;
    this.confidenceThreshold = confidenceThreshold;
  }

  /** The remote model, or null when the local model is used. */
  public FirebaseAutoMLRemoteModel getRemoteModel() {
    return remoteModel;
  }

  public FirebaseAutoMLLocalModel getLocalModel() {
    return localModel;
  }

  public float getConfidenceThreshold() {
    return confidenceThreshold;
  }

  public static class Builder {

    private final FirebaseAutoMLRemoteModel remoteModel;
    private final FirebaseAutoMLLocalModel localModel;
    private float confidenceThreshold = 0.5f;

    public Builder(FirebaseAutoMLRemoteModel remoteModel) {
      this.remoteModel = remoteModel;
      this.localModel = null;
    }

    public Builder(FirebaseAutoMLLocalModel localModel) {
      this.remoteModel = null;
      this.localModel = localModel;
    }

    public Builder setConfidenceThreshold(float confidenceThreshold) {
      this.confidenceThreshold = confidenceThreshold;
      return this;
    }

    public FirebaseVisionOnDeviceAutoMLImageLabelerOptions build() {
      return new FirebaseVisionOnDeviceAutoMLImageLabelerOptions(remoteModel, localModel,
          confidenceThreshold);
    }
  }
}
