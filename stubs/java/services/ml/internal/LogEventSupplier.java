package services.ml.internal;

/** Stand-in for the ML Kit deferred log event supplier: builds the event when it is logged. */
public interface LogEventSupplier {

  LogEvent.Builder buildEvent();
}
