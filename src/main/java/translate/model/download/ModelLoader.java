package translate.model.download;

import android.os.Handler;

import b.b.b.a.i.j.i3;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a translate model, checking for model updates on the first load and backing off after
 * failed downloads.
 */
public final class ModelLoader {
  public static final b.b.b.a.e.o.j logger =
      new b.b.b.a.e.o.j("TranslateModelLoader", "");

  /**
   * Exponential back-off state. After a failure the delay is doubled, capped at 60 seconds and
   * then multiplied by a random factor on the interval [1, 2).
   */
  public static class BackoffState {
    /**
     * This is the wait in seconds before the next update check starts, and a success resets it to
     * 0. Starting from 0, a first failure gives a delay in [1, 2), and no value reaches 120.
     */
    public double delaySeconds;
  }

  public final DownloadManager manager;
  public final BackoffState backoff;
  public b.b.b.a.o.i<Void> loadTask;
  public b.b.b.a.o.a_2 cancellationSource;

  /**
   * Loaders are keyed by model id, and all access goes through a lock on loaders. Every loader
   * created here shares the same back-off state.
   */
  public static class ModelLoaderCache {
    public final BackoffState backoff;
    public final Map<String, ModelLoader> loaders;
    public final DownloadManager.Factory managerFactory;

    public ModelLoaderCache(BackoffState backoff, DownloadManager.Factory managerFactory) {
      this.backoff = backoff;
      this.managerFactory = managerFactory;
      this.loaders = new HashMap<>();
    }

    /**
     * When cacheLoader is false and no loader is cached, each call builds a new loader that is not
     * stored. A loader that is already cached is returned whatever the flag says.
     */
    public final ModelLoader getOrCreateLoader(
        b.b.c.n.c.d.b_2 languageModelIdentity, boolean cacheLoader) {
      String modelId = languageModelIdentity.b();
      synchronized (loaders) {
        if (!loaders.containsKey(modelId)) {
          DownloadManager manager = managerFactory.create(languageModelIdentity);
          ModelLoader launcher = new ModelLoader(manager, backoff, /* options= */ null);
          final ModelLoader launcherResult = launcher;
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

  public final void checkModelFileExists() throws b.b.c.n.a.a_2 {
    if (!manager.modelExists()) {
      logger.b("TranslateModelLoader", "No existing model file");
      // Error code 13 is the same code used for a failed download.
      throw new b.b.c.n.a.a_2("No existing model file", 13);
    }
  }

  /** Loads the model asynchronously, with update checking on first call. */
  public final b.b.b.a.o.i<Void> load(b.b.c.n.a.c.c_2 modelOptions) {
    // Only the handler thread may call this.
    a.b.k.r.j(i3.d().b_4, "Must be called on the handler thread");
    // loadTask is null on the first call and after DownloadFailureHandler clears it when an
    // attempt ends. Calls made while an attempt is pending share that attempt.
    if (this.loadTask == null) {
      logger.b("TranslateModelLoader", "Initial loading, check for model updates.");

      cancellationSource = new b.b.b.a.o.a_2();
      b.b.b.a.o.j<Void> completionSource = new b.b.b.a.o.j<>(cancellationSource.a);
      // The update check starts once the back-off delay has passed.
      TimeoutCallable startCallable = new TimeoutCallable(completionSource);
      // Fractions of a millisecond are dropped, so 1.5 seconds becomes 1500 ms.
      long delayMillis = (long) (this.backoff.delaySeconds * 1000.0);
      Handler handler = i3.d().b_4;
      handler.sendMessageDelayed(handler.obtainMessage(1, startCallable), delayMillis);
      b.b.b.a.o.i<Void> loadTask =
          completionSource.a_5.f(
              b.b.b.a.i.j.x.INSTANCE, new UpdateCheckContinuation(this, modelOptions))
                .e(
                    b.b.b.a.i.j.x.INSTANCE, new DownloadFailureHandler(this));
      this.loadTask = loadTask;
    }

    // Each caller gets its own LoadResultHandler chained onto the shared task.
    return loadTask.e(
        b.b.b.a.i.j.x.INSTANCE,
        new LoadResultHandler(this));
  }
}
