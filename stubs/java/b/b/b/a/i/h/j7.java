package b.b.b.a.i.h;

import app.ipc.y4;

/** Stand-in: maps the runtime's method kinds (y4.f) to the switch cases of t5.i and t6.i. */
public final class j7 {

  public static final int[] a = new int[y4.f.a().length];

  static {
    a[y4.f.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    a[y4.f.NEW_BUILDER.ordinal()] = 2;
    a[y4.f.BUILD_MESSAGE_INFO.ordinal()] = 3;
    a[y4.f.GET_DEFAULT_INSTANCE.ordinal()] = 4;
    a[y4.f.GET_PARSER.ordinal()] = 5;
    a[y4.f.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
    a[y4.f.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
  }
}
