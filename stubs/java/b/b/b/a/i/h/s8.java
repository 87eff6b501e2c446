package b.b.b.a.i.h;

/** Stand-in for the ML-common component that t8 builds from its h9 dependency. */
public final class s8 {

  public final h9 a;

  public s8(h9 a) {
    this.a = a;
  }
}
