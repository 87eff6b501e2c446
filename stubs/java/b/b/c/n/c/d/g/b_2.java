// Stand-in for ML Kit translate's model download source (firebase-ml-natural-language-translate
// is not served on Maven Central): it holds the remote config whose settings it fetches.
package b.b.c.n.c.d.g;

import b.b.c.p.g;

public class b_2 {
  public final g a;

  public b_2(g remoteConfig) {
    this.a = remoteConfig;
  }
}
