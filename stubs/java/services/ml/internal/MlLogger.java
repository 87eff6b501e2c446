package services.ml.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ML Kit per-feature logger: hands each event to the EventLogger, tagged with
 * the feature key. Deferred events are built later on the task queue.
 */
public class MlLogger {

  private final EventLogger sink;
  private final int key;

  public MlLogger(EventLogger sink, int key) {
    this.sink = sink;
    this.key = key;
  }

  public void log(LogEvent.Builder event, EventName eventName) {
    sink.log(eventName + " [" + key + "]", event.build());
  }

  public void logDeferred(final LogEventSupplier supplier, final EventName eventName) {
    TaskQueue.getInstance().handler.post(new Runnable() {
      @Override
      public void run() {
        log(supplier.buildEvent(), eventName);
      }
    });
  }

  /** One cached logger per feature key. */
  public static class Factory {
    private final EventLogger sink;
    private final Map<Integer, MlLogger> loggers = new HashMap<>();

    public Factory(EventLogger sink) {
      this.sink = sink;
    }

    public MlLogger create(int key) {
      synchronized (loggers) {
        MlLogger logger = loggers.get(key);
        if (logger == null) {
          logger = new MlLogger(sink, key);
          loggers.put(key, logger);
        }
        return logger;
      }
    }
  }
}
