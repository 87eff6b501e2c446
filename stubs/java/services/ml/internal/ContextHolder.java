package services.ml.internal;

import android.content.Context;

/** Stand-in for the ML Kit common context component: holds the application context. */
public class ContextHolder {

  public final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }
}
