// Stand-in for Firebase Remote Config's component (RemoteConfigComponent; firebase-config is not
// served on Maven Central): one offline config per namespace, defaults only.
package b.b.c.p;

import android.content.Context;

import b.b.c.p.p.e;
import b.b.c.p.p.j;
import b.b.c.p.p.l;

import java.util.HashMap;
import java.util.Map;

public class n {
  private final Context context;
  private final Map<String, g> configs = new HashMap<>();

  public n(Context context) {
    this.context = context;
  }

  /** The config of a namespace, made once. */
  public synchronized g b(String namespace) {
    g config = configs.get(namespace);
    if (config == null) {
      l metadata = new l(context.getSharedPreferences("frc_" + namespace + "_settings", Context.MODE_PRIVATE));
      // These are empty in-memory caches, while the real component backs each with a file.
      config = new g(Runnable::run, new e(), new e(), new e(), new j(metadata));
      configs.put(namespace, config);
    }
    return config;
  }
}
