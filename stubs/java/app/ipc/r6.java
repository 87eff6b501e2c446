package app.ipc;

/** Stand-in for protobuf-lite's Parser of one message type (no parsing is asked of it here). */
public interface r6<T> {
}
