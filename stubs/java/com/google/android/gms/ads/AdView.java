package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Mobile Ads banner view. There is no ad server here: loading is never filled,
 * so the banner stays an empty frame that, like an unfilled banner, takes no room.
 */
public class AdView extends FrameLayout {

  private AdSize adSize;
  private String adUnitId;

  public AdView(Context context) {
    super(context);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdSize(AdSize adSize) {
    // Setting it twice is allowed here, whereas the Mobile Ads AdView throws.
    this.adSize = adSize;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /** The request is never filled. */
  public void loadAd(AdRequest adRequest) {
  }
}
