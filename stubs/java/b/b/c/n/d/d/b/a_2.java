package b.b.c.n.d.d.b;

import b.b.c.n.d.e.c_2;

import java.util.List;

/** Stand-in for Firebase ML Vision's cloud landmark: its name, confidence and locations. */
public class a_2 {

  public final String a;
  public final float c;
  public final List<c_2> d;

  public a_2(String a, float c, List<c_2> d) {
    this.a = a;
    this.c = c;
    this.d = d;
  }
}
