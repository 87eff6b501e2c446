package proto.message;

import app.ipc.r6;

/** Stand-in for protobuf-lite's DefaultInstanceBasedParser: a parser tied to a default instance. */
public class c_2<T> implements r6<T> {

  public final T defaultInstance;

  public c_2(T defaultInstance) {
    this.defaultInstance = defaultInstance;
  }
}
