/*
 * Passes the application to MlKitContext.initialize in onCreate, after super.onCreate and before
 * any activity is created.
 */
package com.zalraria.mlkit;

import android.app.Application;

import mlkit.MlKitContext;

/** Starts the ML components before any screen opens. */
public class MlKitApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    MlKitContext.initialize(this);
  }
}
