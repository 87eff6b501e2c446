// Stand-in for the access marker that ML Kit translate's builders pass to private constructors
// (firebase-ml-natural-language-translate is not served on Maven Central); always null.
package b.b.c.n.c.d;

public final class h {
  private h() {
  }
}
