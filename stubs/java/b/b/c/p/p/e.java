// Stand-in for Firebase Remote Config's ConfigCacheClient (firebase-config is not served on Maven
// Central): holds one ConfigContainer in memory; reads and writes complete at once.
package b.b.c.p.p;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class e {
  private f container;

  /** The stored values, or null. */
  public synchronized f b() {
    return container;
  }

  public synchronized Task<f> c() {
    return Tasks.forResult(container);
  }

  public synchronized Task<f> h(f values, boolean storeNow) {
    // storeNow is ignored, whereas the real cache writes its file.
    container = values;
    return Tasks.forResult(values);
  }
}
