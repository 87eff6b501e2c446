package app.ipc;

/** Stand-in for protobuf-lite's MessageLiteOrBuilder: marks messages and their builders. */
public interface l6 {
}
