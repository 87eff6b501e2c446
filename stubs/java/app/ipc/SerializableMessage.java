package app.ipc;

/** Stand-in for protobuf-lite's MessageLite as the output buffer names it (a marker here). */
public interface SerializableMessage {
}
