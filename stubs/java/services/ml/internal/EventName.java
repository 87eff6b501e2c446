package services.ml.internal;

/** Stand-in for the ML Kit log proto's event name enum (language identification events). */
public enum EventName {
  ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE,
  ON_DEVICE_LANGUAGE_IDENTIFICATION_DETECT,
  ON_DEVICE_LANGUAGE_IDENTIFICATION_LOAD
}
