package b.b.b.a.a.u;

/** Stand-in for the Mobile Ads OnInitializationCompleteListener; a() is onInitializationComplete. */
public interface c_2 {

  void a(b_2 initializationStatus);
}
