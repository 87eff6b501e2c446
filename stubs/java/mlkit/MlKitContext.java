package mlkit;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ML Kit app context (a FirebaseApp look-alike): it holds the application
 * context and the component runtime that the ML jobs look their parts up in.
 */
public class MlKitContext {

  private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
  private static MlKitContext instance;

  public final ComponentRuntime componentRuntime;
  private final Context applicationContext;
  private boolean deleted;

  private MlKitContext(Context context) {
    applicationContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    componentRuntime = new ComponentRuntime(EXECUTOR,
        Collections.singletonList(new MlKitRegistrar()),
        Component.of(applicationContext, Context.class),
        Component.of(this, MlKitContext.class));
  }

  /** Makes the context for this process, replacing any earlier one. */
  public static synchronized MlKitContext initialize(Context context) {
    if (instance != null) {
      instance.deleted = true;
    }
    instance = new MlKitContext(context);
    return instance;
  }

  public static synchronized MlKitContext getInstance() {
    Preconditions.checkState(instance != null, "MlKitContext is not initialized");
    return instance;
  }

  public void ensureActive() {
    Preconditions.checkState(!deleted, "MlKitContext was deleted");
  }

  public Context getApplicationContext() {
    ensureActive();
    return applicationContext;
  }
}
