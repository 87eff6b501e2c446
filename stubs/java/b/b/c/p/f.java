// Stand-in for a continuation of Firebase Remote Config (firebase-config is not served on Maven
// Central): after a fetch, completes with null.
package b.b.c.p;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class f implements SuccessContinuation<b.b.c.p.p.f, Void> {
  public static final f a = new f();

  @Override
  public Task<Void> then(b.b.c.p.p.f values) {
    return Tasks.forResult(null);
  }
}
