package app.ipc;

/** Stand-in for protobuf-lite's extension field descriptor (FieldDescriptorLite). */
public interface FieldKey {

  boolean isRepeated();
}
