package b.b.b.a.i.h;

/** Stand-in: tells the numbers of t5.a_2 (model types) from unknown ones. */
public final class a8 implements rc {

  public static final rc a = new a8();

  @Override
  public boolean isDefined(int number) {
    for (t5.a_2 value : t5.a_2.values()) {
      if (value.b == number) {
        return true;
      }
    }
    return false;
  }
}
