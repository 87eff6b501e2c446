package b.b.b.a.a;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads interstitial (InterstitialAd). There is no ad server here: a load
 * request is never filled, so the ad is never loaded and showing it does nothing.
 */
public class i {

  private String adUnitId;
  private b_2 adListener;

  public i(Context context) {
  }

  /** setAdUnitId. */
  public void d(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /** loadAd: the request is never filled. */
  public void b(d_2 adRequest) {
  }

  /** setAdListener. */
  public void c(b_2 adListener) {
    this.adListener = adListener;
  }

  /** isLoaded: never, as no request is filled. */
  public boolean a() {
    return false;
  }

  /** show: only a loaded ad shows, and none ever loads. */
  public void f() {
  }
}
