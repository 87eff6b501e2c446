package services.ml.internal;

/** Stand-in for the ML Kit log proto's error code enum. */
public enum ErrorCode {
  NO_ERROR,
  UNKNOWN_ERROR
}
