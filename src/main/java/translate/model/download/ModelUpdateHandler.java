package translate.model.download;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Loads the model with the loader the previous task created, under the given download
 * conditions.
 */
public final class ModelUpdateHandler implements Continuation<ModelLoader, Task<Void>> {
  public final b.b.c.n.a.c.c_2 downloadConditions;

  public ModelUpdateHandler(b.b.c.n.a.c.c_2 downloadConditions) {
    this.downloadConditions = downloadConditions;
  }

  @Override
  public Task<Void> then(Task<ModelLoader> task) {
    return task.getResult().load(downloadConditions);
  }
}
