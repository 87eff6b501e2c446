package app.ipc;

import java.util.List;

/** Stand-in for protobuf-lite's repeated-field list (ProtobufList): modifiable or frozen. */
public interface f5<E> extends List<E> {

  boolean isModifiable();

  f5<E> mutableCopyWithCapacity(int capacity);
}
