package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads InitializationStatus: no ad adapters are started here. */
public class InitializationStatus {
}
