package b.b.b.a.a.u;

/** Stand-in for the Mobile Ads InitializationStatus: no ad adapters are started here. */
public class b_2 {
}
