package b.b.b.a.i.h;

/** Stand-in: the ML-common copy's name for protobuf-lite's MessageLiteOrBuilder (app.ipc.l6). */
public interface wd extends app.ipc.l6 {
}
