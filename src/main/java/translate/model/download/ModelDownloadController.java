package translate.model.download;

import com.google.android.gms.tasks.Task;
import services.ml.internal.TaskQueue;
import services.ml.internal.WorkerThreadExecutor;
import b.b.b.a.i.j.q3;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import translate.TranslateModelIdentity;
import com.google.android.gms.tasks.Tasks;

/**
 * Checks whether translate models are downloaded and downloads them on the download thread.
 */
public class ModelDownloadController implements b.b.c.n.a.b.a.a_2 {

  public final ModelLoader.ModelLoaderCache loaderCache;

  public final q3 analytics;

  public ModelDownloadController(q3 analytics,
                                 ModelLoader.ModelLoaderCache loaderCache) {
    this.analytics = analytics;
    this.loaderCache = loaderCache;
  }

  /**
   * Checks on the download thread whether the model file exists and logs the result.
   */
  @Override
  public Task a(b.b.c.n.a.c.e_2 model) {
    TranslateModelIdentity translateModelIdentity = ((TranslateModelIdentity) model);
    // Models with this value are always reported as available.
    if (translateModelIdentity.languageCode == 11) {
      return Tasks.forResult(true);
    }
    // The check runs on the task queue and does not add the loader to the cache.
    Task result =
        TaskQueue.getInstance()
            .enqueue(new ModelExistsCheck(this, translateModelIdentity));

    // Log the result of the check once it completes.
    result.addOnCompleteListener(
        TaskExecutors.MAIN_THREAD,
        new DownloadSuccessListener(this));
    return result;
  }

  /**
   * Downloads the model, or updates it, with the given download options.
   *
   * @return A task that completes once the model has been downloaded.
   */
  @Override
  public Task b(
      b.b.c.n.a.c.e_2 model, FirebaseModelDownloadConditions modelOptions) {
    TranslateModelIdentity translateModelIdentity = ((TranslateModelIdentity) model);
    if (translateModelIdentity.languageCode == 11) {
      return Tasks.forResult(null);
    }
    // The loader is cached, so later downloads for the same model reuse it and its pending load.
    Task modelLoaderTask =
        TaskQueue.getInstance().enqueue(new LoaderCreationTask(this, translateModelIdentity));
    return modelLoaderTask.continueWithTask(
        WorkerThreadExecutor.INSTANCE, new ModelUpdateHandler(modelOptions));
  }
}
