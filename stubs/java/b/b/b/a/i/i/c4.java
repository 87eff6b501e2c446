// Stand-in for ML Kit's predictor logger (shaded): one Logcat line per event through the root
// EventLogger, tagged with the feature key and the app's package.
package b.b.b.a.i.i;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import services.ml.internal.ContextHolder;
import services.ml.internal.EventLogger;
import services.ml.internal.PlainMessage;

public final class c4 {
  private final EventLogger sink;
  private final ContextHolder context;
  private final Executor executor;
  private final String feature;
  private final Integer key;

  public c4(EventLogger sink, ContextHolder context, Executor executor, String feature, Integer key, Object unused) {
    this.sink = sink;
    this.context = context;
    this.executor = executor;
    this.feature = feature;
    this.key = key;
  }

  /** Logs the event's public fields on the executor. */
  public void a(final h4 event, final w1 eventName) {
    final String line = PlainMessage.describe(event);
    executor.execute(new Runnable() {
      @Override
      public void run() {
        sink.log(eventName.name() + " [" + feature + " " + key + "] " + context.context.getPackageName(), line);
      }
    });
  }

  /** Makes the loggers; callers keep one per key in a. */
  public static final class a_2 {
    public final Map<Integer, c4> a = new HashMap<>();
    public final EventLogger b;
    public final ContextHolder c;
    public final Executor d;
    public final String e;

    public a_2(EventLogger sink, ContextHolder context, Executor executor, String feature) {
      this.b = sink;
      this.c = context;
      this.d = executor;
      this.e = feature;
    }
  }
}
