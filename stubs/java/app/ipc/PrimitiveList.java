package app.ipc;

/** Stand-in for protobuf-lite's marker of lists of a primitive type (PrimitiveNonBoxingCollection). */
public interface PrimitiveList {
}
