package com.google.firebase.ml.common.modeldownload;

/** Stand-in for Firebase ML's model download conditions: here only whether Wi-Fi is required. */
public class FirebaseModelDownloadConditions {

  private final boolean wifiRequired;

  private FirebaseModelDownloadConditions(boolean wifiRequired) {
    this.wifiRequired = wifiRequired;
  }

  public boolean isWifiRequired() {
    return wifiRequired;
  }

  public static class Builder {

    private boolean wifiRequired;

    public Builder requireWifi() {
      wifiRequired = true;
      return this;
    }

    public FirebaseModelDownloadConditions build() {
      return new FirebaseModelDownloadConditions(wifiRequired);
    }
  }
}
