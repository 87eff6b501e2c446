package app.ipc;

/** Stand-in for protobuf-lite's RawMessageInfo: the message's default instance and field table. */
public class v6 {

  public final l6 defaultInstance;
  public final String info;
  public final Object[] objects;

  public v6(l6 defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
  }
}
