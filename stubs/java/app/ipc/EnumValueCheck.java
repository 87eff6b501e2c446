package app.ipc;

/** Stand-in for protobuf-lite's EnumVerifier: whether a wire number is a known enum value. */
public interface EnumValueCheck {

  boolean isDefined(int number);
}
