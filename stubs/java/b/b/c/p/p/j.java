// Stand-in for Firebase Remote Config's ConfigFetchHandler (firebase-config is not served on Maven
// Central): offline, there is no server, so a fetch completes at once with nothing fetched.
package b.b.c.p.p;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class j {
  /** Default minimum interval between fetches: 12 hours, in seconds. */
  public static final long j = 43200L;
  public final l h;

  public j(l metadata) {
    this.h = metadata;
  }

  public Task<f> a(long minimumFetchIntervalSeconds) {
    // The interval is ignored, while the real handler throttles fetches by it.
    return Tasks.forResult(null);
  }
}
