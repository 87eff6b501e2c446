package services.ml.internal;

import java.util.concurrent.Executor;

/** Stand-in for the ML Kit common worker executor: runs on the task queue's handler thread. */
public enum WorkerThreadExecutor implements Executor {
  INSTANCE;

  @Override
  public void execute(Runnable command) {
    TaskQueue.getInstance().handler.post(command);
  }
}
