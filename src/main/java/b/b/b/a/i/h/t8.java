package b.b.b.a.i.h;

public final class t8 implements b.b.c.h.h {
  public static final b.b.c.h.h a = new t8();

  @Override
  public final Object a(b.b.c.h.e_2 componentContainer) {
    return new s8(
        ((b.b.c.h.x) componentContainer).a(h9.class));
  }
}
