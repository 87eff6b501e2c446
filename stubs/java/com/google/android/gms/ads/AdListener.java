package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads AdListener. */
public abstract class AdListener {

  public void onAdClosed() {
  }
}
