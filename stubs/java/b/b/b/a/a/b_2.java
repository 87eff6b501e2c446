package b.b.b.a.a;

/** Stand-in for the Mobile Ads AdListener; a() is onAdClosed. */
public abstract class b_2 {

  /** onAdClosed. */
  public void a() {
  }
}
