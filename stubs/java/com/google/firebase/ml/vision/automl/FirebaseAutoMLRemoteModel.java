package com.google.firebase.ml.vision.automl;

/** Stand-in for Firebase ML's hosted AutoML model: the name it is published under. */
public class FirebaseAutoMLRemoteModel {

  private final String modelName;

  private FirebaseAutoMLRemoteModel(String modelName) {
    this.modelName = modelName;
  }

  public String getModelName() {
    return modelName;
  }

  public static class Builder {

    private final String modelName;

    public Builder(String modelName) {
      this.modelName = modelName;
    }

    public FirebaseAutoMLRemoteModel build() {
      return new FirebaseAutoMLRemoteModel(modelName);
    }
  }
}
