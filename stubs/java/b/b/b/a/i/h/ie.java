package b.b.b.a.i.h;

/** Stand-in: the ML-common copy's name for protobuf-lite's RawMessageInfo (app.ipc.v6). */
public final class ie extends app.ipc.v6 {

  public ie(wd defaultInstance, String info, Object[] objects) {
    super(defaultInstance, info, objects);
  }
}
