package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Mobile Ads start-up. No ad adapters exist here, so start-up completes at once
 * with an empty status.
 */
public class MobileAds {

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    // This runs synchronously here, while Mobile Ads calls back asynchronously.
    listener.onInitializationComplete(new InitializationStatus());
  }
}
