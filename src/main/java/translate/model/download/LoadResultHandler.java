/*
 * Continuation that rethrows the shared load's exception, so each caller's chained task fails the
 * same way. When the load produced no exception, the chained task completes with null.
 */
package translate.model.download;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * One caller's view of the loader's shared load: its failure passes through, and a success
 * gives null.
 */
public final class LoadResultHandler implements Continuation<Void, Void> {
  public final ModelLoader loader;

  public LoadResultHandler(ModelLoader loader) {
    this.loader = loader;
  }

  @Override
  public Void then(Task<Void> task) throws Exception {
    if (task.getException() != null) {
      throw task.getException();
    }
    return null;
  }
}
