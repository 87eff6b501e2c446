/*
 * Continuation that starts a load once a task has produced a ModelLoader. It calls load on that
 * loader with the stored conditions and returns the load's task, so the chain completes only when
 * the load does.
 */
package translate.model.download;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;

/**
 * Loads the model with the loader the previous task created, under the given download
 * conditions.
 */
public final class ModelUpdateHandler implements Continuation<ModelLoader, Task<Void>> {
  public final FirebaseModelDownloadConditions downloadConditions;

  public ModelUpdateHandler(FirebaseModelDownloadConditions downloadConditions) {
    this.downloadConditions = downloadConditions;
  }

  @Override
  public Task<Void> then(Task<ModelLoader> task) {
    // getResult throws if the task that produces the loader failed. That failure then passes along
    // the chain and no load is started.
    return task.getResult().load(downloadConditions);
  }
}
