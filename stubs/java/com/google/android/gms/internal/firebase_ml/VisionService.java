package com.google.android.gms.internal.firebase_ml;

import android.content.Context;

/**
 * Stand-in for the ML Kit vision service that the client hands to a vision module (wrapped in an
 * IObjectWrapper): the module reaches the app's context, assets and files through it.
 */
public class VisionService {

  private final Context context;

  public VisionService(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }
}
