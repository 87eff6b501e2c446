package services.ml.internal;

import android.util.Log;

/**
 * Stand-in for the ML Kit root telemetry sink. There is no transport: each event becomes one
 * Logcat line.
 */
public class EventLogger {

  public void log(String eventName, Object event) {
    Log.d("MlKitEventLogger", eventName + " " + event);
  }
}
