/*
 * Loads a translate model as a chain of tasks. load first waits out the back-off delay on the task
 * queue's handler. UpdateCheckContinuation then checks for updates and downloads them, and
 * DownloadFailureHandler adjusts the back-off and requires the model file. The chain is built once
 * and kept in loadTask until DownloadFailureHandler clears it, so load calls in between share one
 * chain. ModelLoaderCache gives each loader it creates the cache's own BackoffState, so a failure
 * in one model's load delays the next update check of every model served by that cache.
 */
package translate.model.download;

import android.os.Handler;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;

import mlkit.common.MlKitException;
import translate.TranslateModelIdentity;

import services.ml.internal.TaskQueue;
import services.ml.internal.WorkerThreadExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a translate model, checking for model updates on the first load and backing off after
 * failed downloads.
 */
public final class ModelLoader {
  public static final GmsLogger logger =
      new GmsLogger("TranslateModelLoader", "");

  /**
   * Exponential back-off state. After a failure the delay is doubled, capped at 60 seconds and
   * then multiplied by a random factor on the interval [1, 2).
   */
  public static class BackoffState {
    /**
     * Seconds to wait before the next update check. It is 0 after a success and falls in [1, 2)
     * after the first failure.
     */
    public double delaySeconds;
  }

  public final DownloadManager manager;
  public final BackoffState backoff;
  /**
   * Non-null while a load chain exists, and load builds a new chain only when this is null.
   */
  public Task<Void> loadTask;
  /**
   * Replaced on each new chain, and its token is handed to that chain's completion source.
   */
  public CancellationTokenSource cancellationSource;

  public static class ModelLoaderCache {
    public final BackoffState backoff;
    public final Map<String, ModelLoader> loaders;
    public final DownloadManager.Factory managerFactory;

    public ModelLoaderCache(BackoffState backoff, DownloadManager.Factory managerFactory) {
      this.backoff = backoff;
      this.managerFactory = managerFactory;
      this.loaders = new HashMap<>();
    }

    public final ModelLoader getOrCreateLoader(
        TranslateModelIdentity languageModelIdentity, boolean cacheLoader) {
      // Loaders are keyed by the identity's b() string, so identities with equal strings share a
      // cached loader.
      String modelId = languageModelIdentity.b();
      // Holding the map's lock makes the check and the put one step, so concurrent callers cache
      // at most one loader per id.
      synchronized (loaders) {
        if (!loaders.containsKey(modelId)) {
          DownloadManager manager = managerFactory.create(languageModelIdentity);
          ModelLoader launcher = new ModelLoader(manager, backoff, /* options= */ null);
          final ModelLoader launcherResult = launcher;
          // With cacheLoader false and no cached entry, every call returns a new, unstored loader.
          // Any loadTask kept on that loader is then lost.
          if (cacheLoader) {
            loaders.put(modelId, launcherResult);
          }
          return launcher;
        } else {
          return loaders.get(modelId);
        }
      }
    }
  }

  public ModelLoader(DownloadManager manager, BackoffState backoff, LoaderOptions options) {
    this.manager = manager;
    this.backoff = backoff;
  }

  public final void checkModelFileExists() throws MlKitException {
    if (!manager.modelExists()) {
      logger.d("TranslateModelLoader", "No existing model file");
      throw new MlKitException("No existing model file", 13);
    }
  }

  /** Loads the model asynchronously, with update checking on first call. */
  public final Task<Void> load(FirebaseModelDownloadConditions modelOptions) {
    // Throws unless called on the task queue handler's thread.
    Preconditions.checkHandlerThread(TaskQueue.getInstance().handler, "Must be called on the handler thread");
    if (this.loadTask == null) {
      logger.d("TranslateModelLoader", "Initial loading, check for model updates.");

      cancellationSource = new CancellationTokenSource();
      TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>(cancellationSource.getToken());
      // The update check starts once the back-off delay has passed.
      TimeoutCallable startCallable = new TimeoutCallable(completionSource);
      // A delay of 1.5 seconds posts the start message 1500 ms later, and a delay of 0 after a
      // success posts it with no delay.
      long delayMillis = (long) (this.backoff.delaySeconds * 1000.0);
      Handler handler = TaskQueue.getInstance().handler;
      handler.sendMessageDelayed(handler.obtainMessage(1, startCallable), delayMillis);
      Task<Void> loadTask =
          completionSource.getTask().continueWithTask(
              WorkerThreadExecutor.INSTANCE, new UpdateCheckContinuation(this, modelOptions))
                .continueWith(
                    WorkerThreadExecutor.INSTANCE, new DownloadFailureHandler(this));
      this.loadTask = loadTask;
    }

    // Each call adds its own LoadResultHandler to the shared chain, so callers that arrive during
    // a pending load all wait on the same outcome.
    return loadTask.continueWith(
        WorkerThreadExecutor.INSTANCE,
        new LoadResultHandler(this));
  }
}
