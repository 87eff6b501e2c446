package com.google.firebase.ml.vision.automl.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the options the module host sends to the on-device AutoML module: where the model's
 * manifest.json is (an asset path for a bundled model, a file path for a downloaded one) and the
 * confidence threshold.
 */
public class ModelOptions implements Parcelable {

  private final String assetFilePath;
  private final String filePath;
  private final float confidenceThreshold;

  public ModelOptions(String assetFilePath, String filePath, float confidenceThreshold) {
    this.assetFilePath = assetFilePath;
    this.filePath = filePath;
    this.confidenceThreshold = confidenceThreshold;
  }

  /** The manifest's asset path, or null when the model is a downloaded file. */
  public String getAssetFilePath() {
    return assetFilePath;
  }

  public String getFilePath() {
    return filePath;
  }

  public float getConfidenceThreshold() {
    return confidenceThreshold;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * No CREATOR field, so unlike a complete Parcelable this only writes and can't be read back.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(assetFilePath);
    dest.writeString(filePath);
    dest.writeFloat(confidenceThreshold);
  }
}
