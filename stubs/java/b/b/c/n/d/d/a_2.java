package b.b.c.n.d.d;

/** Stand-in for Firebase ML Vision's cloud detector options: the most results to return. */
public class a_2 {

  public final int a;
  public final int b;
  public final boolean c;
  public final Object d;

  public a_2(int a, int b, boolean c, Object d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }
}
