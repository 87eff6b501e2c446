package services.ml.internal;

import android.util.Log;

/**
 * Stand-in for the ML Kit common internal logger that the resource manager and the task runner
 * keep in their LOGGER fields: one Logcat line per call.
 */
public final class InternalLogger {

  public void debug(String tag, String message) {
    Log.d(tag, message);
  }

  public void info(String tag, String message) {
    Log.i(tag, message);
  }
}
