// Stand-in for a continuation of Firebase Remote Config (firebase-config is not served on Maven
// Central): after a settings fetch, completes with null.
package b.b.c.p;

import b.b.c.p.p.f;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class e_2 implements SuccessContinuation<f, Void> {
  public static final e_2 a = new e_2();

  @Override
  public Task<Void> then(f values) {
    return Tasks.forResult(null);
  }
}
