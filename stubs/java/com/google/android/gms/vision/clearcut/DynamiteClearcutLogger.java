package com.google.android.gms.vision.clearcut;

import android.util.Log;

import app.ipc.ClassificationEvent;
import app.ipc.LogEvent;

/** Stand-in for the vision module's clearcut logger: one Logcat line per event, no transport. */
public class DynamiteClearcutLogger {

  public void zza(int eventType, LogEvent event) {
    ClassificationEvent classification = event.visionEvent.classificationEvent;
    Log.i("DynamiteClearcutLogger", "event " + eventType + ": " + classification.name + ", "
        + classification.durationMillis + " ms, " + classification.resultCount + " results");
  }
}
