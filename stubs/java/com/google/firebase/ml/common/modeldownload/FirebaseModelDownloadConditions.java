package com.google.firebase.ml.common.modeldownload;

/**
 * Stand-in for Firebase ML's model download conditions: whether a download needs the device
 * charging, on Wi-Fi or idle. The downloads here only look at Wi-Fi.
 */
public class FirebaseModelDownloadConditions {

  public final boolean requireCharging;
  public final boolean requireWifi;
  public final boolean requireDeviceIdle;

  /** The last argument is the builder's access marker; callers pass null. */
  public FirebaseModelDownloadConditions(boolean requireCharging, boolean requireWifi,
      boolean requireDeviceIdle, Object unused) {
    this.requireCharging = requireCharging;
    this.requireWifi = requireWifi;
    this.requireDeviceIdle = requireDeviceIdle;
  }

  public boolean isWifiRequired() {
    return requireWifi;
  }

  public static class Builder {

    private boolean wifiRequired;

    public Builder requireWifi() {
      wifiRequired = true;
      return this;
    }

    public FirebaseModelDownloadConditions build() {
      // Charging and idle are fixed at false here; Firebase's Builder also has requireCharging()
      // and requireDeviceIdle().
      return new FirebaseModelDownloadConditions(false, wifiRequired, false, null);
    }
  }
}
