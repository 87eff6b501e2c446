package b.b.b.a.i.h;

/** Stand-in: the ML-common copy's name for protobuf-lite's Parser (app.ipc.r6). */
public interface fe<T> extends app.ipc.r6<T> {
}
