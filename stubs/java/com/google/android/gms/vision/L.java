package com.google.android.gms.vision;

import android.util.Log;

import java.util.Locale;

/** Stand-in for the vision library's logger: formatted lines to Logcat under the tag "Vision". */
public final class L {

  private static final String TAG = "Vision";

  public static void e(String format, Object... args) {
    Log.e(TAG, String.format(Locale.US, format, args));
  }

  public static void e(Throwable throwable, String format, Object... args) {
    Log.e(TAG, String.format(Locale.US, format, args), throwable);
  }
}
