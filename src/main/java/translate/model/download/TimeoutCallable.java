package translate.model.download;

import java.util.concurrent.Callable;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Posted to the handler with the back-off delay; completes the task that starts the model load.
 */
public final class TimeoutCallable implements Callable<Void> {
  public final TaskCompletionSource completionSource;

  public TimeoutCallable(TaskCompletionSource completionSource) {
    this.completionSource = completionSource;
  }

  @Override
  public final Void call() {
    this.completionSource.setResult(null);
    return null;
  }
}
