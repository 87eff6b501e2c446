package com.google.firebase.ml.vision.automl;

/** Stand-in for Firebase ML's bundled AutoML model: the asset path of its manifest.json. */
public class FirebaseAutoMLLocalModel {

  private final String assetFilePath;

  private FirebaseAutoMLLocalModel(String assetFilePath) {
    this.assetFilePath = assetFilePath;
  }

  public String getAssetFilePath() {
    return assetFilePath;
  }

  /**
   * Only an asset path here; Firebase's Builder also has setFilePath().
   */
  public static class Builder {

    private String assetFilePath;

    public Builder setAssetFilePath(String assetFilePath) {
      this.assetFilePath = assetFilePath;
      return this;
    }

    public FirebaseAutoMLLocalModel build() {
      return new FirebaseAutoMLLocalModel(assetFilePath);
    }
  }
}
