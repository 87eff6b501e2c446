package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads interstitial. There is no ad server here: a load request is never
 * filled, so the ad is never loaded and showing it does nothing.
 */
public class InterstitialAd {

  private String adUnitId;
  private AdListener adListener;

  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId) {
    // A second call is allowed here, whereas the Mobile Ads interstitial throws.
    this.adUnitId = adUnitId;
  }

  /** The request is never filled. */
  public void loadAd(AdRequest adRequest) {
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /** Never, as no request is filled. */
  public boolean isLoaded() {
    return false;
  }

  /** Only a loaded ad shows, and none ever loads. */
  public void show() {
  }
}
