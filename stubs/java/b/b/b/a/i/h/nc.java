package b.b.b.a.i.h;

import app.ipc.y4;

import java.util.Map;

/**
 * Stand-in for the ML-common copy of the protobuf-lite message base. It is the same runtime as
 * app.ipc.y4, whose dispatch this copy names i, and shares its default-instance map.
 */
public abstract class nc<M extends nc<M, B>, B extends nc.a_2<M, B>> extends y4<M, B> implements wd {

  public static final Map<Class<?>, y4<?, ?>> zzcdi = zzwf;

  public abstract Object i(int method, Object arg0, Object arg1);

  @Override
  public final Object l(int method, Object arg0, Object arg1) {
    return i(method, arg0, arg1);
  }

  public abstract static class a_2<M extends nc<M, B>, B extends a_2<M, B>> extends y4.a_2<M, B>
      implements wd {

    protected a_2(M defaultInstance) {
      super(defaultInstance);
    }
  }

  public static class c_2<T> extends proto.message.c_2<T> implements fe<T> {

    public c_2(T defaultInstance) {
      super(defaultInstance);
    }
  }
}
