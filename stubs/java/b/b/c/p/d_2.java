// Stand-in for Firebase Remote Config's activate step (firebase-config is not served on Maven
// Central): makes the fetched values the activated ones when they are new; true if it did.
package b.b.c.p;

import b.b.c.p.p.f;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class d_2 implements Continuation<Object, Task<Boolean>> {
  private final g config;
  private final Task<f> fetched;
  private final Task<f> activated;

  public d_2(g config, Task<f> fetched, Task<f> activated) {
    this.config = config;
    this.fetched = fetched;
    this.activated = activated;
  }

  @Override
  public Task<Boolean> then(Task<Object> all) {
    if (!fetched.isSuccessful() || fetched.getResult() == null) {
      return Tasks.forResult(false);
    }
    f newValues = fetched.getResult();
    f current = activated.isSuccessful() ? activated.getResult() : null;
    // Equal values count as not new here, whereas Remote Config compares the containers' fetch
    // times instead.
    if (current != null && current.a.toString().equals(newValues.a.toString())) {
      return Tasks.forResult(false);
    }
    config.e.h(newValues, true);
    return Tasks.forResult(true);
  }
}
