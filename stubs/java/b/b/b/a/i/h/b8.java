package b.b.b.a.i.h;

/** Stand-in: tells the numbers of t5.c_2 (model sources) from unknown ones. */
public final class b8 implements rc {

  public static final rc a = new b8();

  @Override
  public boolean isDefined(int number) {
    for (t5.c_2 value : t5.c_2.values()) {
      if (value.b == number) {
        return true;
      }
    }
    return false;
  }
}
