package b.b.c.n.d.e;

/** Stand-in for Firebase ML Vision's latitude/longitude pair. */
public class c_2 {

  public final double a;
  public final double b;

  public c_2(double a, double b) {
    this.a = a;
    this.b = b;
  }
}
