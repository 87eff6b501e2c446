/*
 * Runs after a model load's update check finishes. It clears the loader's load task, doubles the
 * shared back-off on failure and resets it on success, then requires the model file to exist.
 */
package translate.model.download;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import mlkit.common.MlKitException;

public final class DownloadFailureHandler implements Continuation {
  public final ModelLoader loader;

  public DownloadFailureHandler(ModelLoader loader) {
    this.loader = loader;
  }

  @Override
  public final Void then(Task task) throws MlKitException {
    ModelLoader launcher = loader;
    // This is cleared before anything can throw, so the next load() builds a new task chain
    // whatever the outcome.
    launcher.loadTask = null;
    Exception exception = task.getException();
    // Update the backoff.
    if (exception != null) {
      ModelLoader.BackoffState backoff = launcher.backoff;
      // From 0 the delay becomes 1 (the 0.5 floor doubled), and from 40 it becomes 80, which is
      // capped to 60.
      backoff.delaySeconds = Math.max(backoff.delaySeconds, 0.5) * 2.0;
      if (backoff.delaySeconds > 60.0) {
        backoff.delaySeconds = 60.0;
      }
      double cappedDelay = backoff.delaySeconds;
      // This adds a random part of the capped delay, so a capped 60 ends in [60, 120).
      backoff.delaySeconds = Math.random() * backoff.delaySeconds + cappedDelay;
    }

    if (exception != null || task.getResult() == null) {
      throw new MlKitException("Model not downloaded.", 13, exception);
    }

    launcher.backoff.delaySeconds = 0.0;

    launcher.checkModelFileExists();
    return null;
  }
}
