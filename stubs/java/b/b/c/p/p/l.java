// Stand-in for Firebase Remote Config's ConfigMetadataClient (firebase-config is not served on
// Maven Central): the namespace's settings in SharedPreferences.
package b.b.c.p.p;

import android.content.SharedPreferences;

public class l {
  public final SharedPreferences a;

  public l(SharedPreferences settings) {
    this.a = settings;
  }
}
