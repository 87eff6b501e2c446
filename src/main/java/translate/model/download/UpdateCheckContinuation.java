/*
 * Runs once the back-off wait ends. It fetches model metadata, compares the first entry's c with
 * the value stored for this model, and either starts a download or reports the model as current. A
 * cancelled start gives a null result and an MlKitException gives a failed task.
 * DownloadFailureHandler turns both into a failed load and, for the failed task, a longer
 * back-off.
 */
package translate.model.download;

import com.google.android.gms.tasks.Continuation;
import b.b.b.a.i.j.n4;
import b.b.b.a.i.j.z3;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;

import mlkit.common.MlKitException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks for model updates and starts a download when the model file is missing or the stored
 * model hash differs from the latest one.
 */
public final class UpdateCheckContinuation implements Continuation {
  public final ModelLoader loader;

  public final FirebaseModelDownloadConditions downloadOptions;

  public UpdateCheckContinuation(ModelLoader loader,
      FirebaseModelDownloadConditions downloadOptions) {
    this.loader = loader;
    this.downloadOptions = downloadOptions;
  }

  @Override
  public final Object then(Task t) {
    ModelLoader launcher = loader;
    FirebaseModelDownloadConditions modelOptions = downloadOptions;

    Task result;
    if (t.isCanceled()) {
      result = Tasks.forResult(null);
    } else {
      DownloadManager manager = launcher.manager;

      try {
        List<n4> metadata = manager.modelInfoRetriever.a(manager.context, manager.model);
        // Only the first metadata entry is compared, but the whole list is kept for the download.
        n4 modelMetadata = ((ArrayList<n4>) metadata).get(0);

        boolean modelFileMissing = !manager.modelExists();
        if (modelFileMissing) {
          manager.sharedPrefs.g(manager.model);
        }

        z3 prefs = manager.sharedPrefs;
        String storedHash;
        synchronized (prefs) {
          // The key joins prefs.b_4 and the model's b() value in that order. With no stored entry
          // the value is null, which never equals c, so a first run always downloads.
          storedHash =
              prefs.a()
                  .getString(
                      String.format(
                          "current_model_hash_%s_%s", prefs.b_4, manager.model.b()),
                      null);
        }
        boolean newModelHash = !modelMetadata.c.equals(storedHash);

        // A download is skipped only when the file exists and the values match. A missing file
        // alone is enough to download again.
        if (!modelFileMissing && !newModelHash) {
          metadata = null;
        }
        manager.modelInfos = metadata;

        if (metadata != null && !metadata.isEmpty()) {
          manager.downloadTaskSource = new TaskCompletionSource<>();
          // These are stored on the manager before startDownload is called, and its task becomes
          // this continuation's result.
          manager.downloadConditions = modelOptions;
          return manager.startDownload();
        } else {
          String modelName = String.valueOf(manager.model.a());
          DownloadManager.logger.d(
              "TranslateDLManager",
              modelName.length() != 0
                  ? "No model updates for model: ".concat(modelName)
                  : new String("No model updates for model: "));
          // The model is in place and current: a non-null result, or DownloadFailureHandler would
          // fail the load as not downloaded.
          return Tasks.forResult(true);
        }
      } catch (MlKitException e) {
        // The exception becomes a failed task, and DownloadFailureHandler doubles the back-off
        // when it sees it.
        result = Tasks.forException(e);
      }
    }
    return result;
  }
}
