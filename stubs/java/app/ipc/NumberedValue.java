package app.ipc;

/** Stand-in for protobuf-lite's EnumLite: an enum value with its wire number. */
public interface NumberedValue {

  int getNumber();
}
