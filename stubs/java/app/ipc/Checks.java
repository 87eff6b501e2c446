package app.ipc;

/** Stand-in for protobuf-lite's Internal.checkNotNull. */
public final class Checks {

  public static <T> T checkNotNull(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }
}
