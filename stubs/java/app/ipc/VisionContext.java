package app.ipc;

import android.content.Context;

/** Stand-in for the vision module's context holder: keeps the application context. */
public final class VisionContext {

  public static Context context;

  public static void init(Context context) {
    VisionContext.context = context.getApplicationContext();
  }
}
