// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served on
// Maven Central): offline; a value is the activated one, else the default, else "".
package b.b.c.p;

import b.b.c.p.p.e;
import b.b.c.p.p.f;
import b.b.c.p.p.j;

import java.util.concurrent.Executor;

public class g {
  /** Runs the activate step. */
  public final Executor c;
  /** Fetched values. */
  public final e d;
  /** Activated values. */
  public final e e;
  /** Default values. */
  public final e f;
  public final j g;

  public g(Executor executor, e fetched, e activated, e defaults, j fetchHandler) {
    this.c = executor;
    this.d = fetched;
    this.e = activated;
    this.f = defaults;
    this.g = fetchHandler;
  }

  public String a(String key) {
    String value = valueOf(this.e.b(), key);
    if (value == null) {
      value = valueOf(this.f.b(), key);
    }
    return value == null ? "" : value;
  }

  private static String valueOf(f container, String key) {
    return container == null ? null : container.a.optString(key, null);
  }
}
