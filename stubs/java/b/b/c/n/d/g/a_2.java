package b.b.c.n.d.g;

/** Stand-in for Firebase ML Vision's cloud image labeler options: the confidence threshold. */
public class a_2 {

  public final float a;
  public final boolean b;
  public final Object c;

  public a_2(float a, boolean b, Object c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
