package translate.model.download;

import java.util.concurrent.Callable;

/**
 * Posted to the handler with the back-off delay; completes the task that starts the model load.
 */
public final class TimeoutCallable implements Callable<Void> {
  public final b.b.b.a.o.j completionSource;

  public TimeoutCallable(b.b.b.a.o.j completionSource) {
    this.completionSource = completionSource;
  }

  @Override
  public final Void call() {
    this.completionSource.a_5.o(null);
    return null;
  }
}
