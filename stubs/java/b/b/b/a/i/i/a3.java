// Stand-in for ML Kit's smart reply logger (shaded): one Logcat line per event through the root
// EventLogger; deferred events are built on the ML worker thread.
package b.b.b.a.i.i;

import services.ml.internal.WorkerThreadExecutor;

import services.ml.internal.EventLogger;

public final class a3 {
  private final EventLogger sink;

  private a3(EventLogger sink) {
    this.sink = sink;
  }

  public static a3 a(EventLogger sink) {
    return new a3(sink);
  }

  /** Logs the event now. */
  public void b(s.a_2 event, w1 eventName) {
    sink.log(eventName.name(), event.k());
  }

  /** Builds and logs the event later, on the ML worker thread. */
  public void c(final i3 event, final w1 eventName) {
    WorkerThreadExecutor.INSTANCE.execute(new Runnable() {
      @Override
      public void run() {
        b(event.h(), eventName);
      }
    });
  }
}
