package b.b.b.a.a;

/** Stand-in for the Mobile Ads AdRequest, built by its Builder (a_2). */
public class d_2 {

  private d_2() {
  }

  /** AdRequest.Builder. */
  public static class a_2 {

    /** build. */
    public d_2 a() {
      return new d_2();
    }
  }
}
