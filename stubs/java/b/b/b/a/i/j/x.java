package b.b.b.a.i.j;

import java.util.concurrent.Executor;

import services.ml.internal.TaskQueue;

/** Stand-in for the ML Kit common worker executor: runs on the task queue's handler thread. */
public enum x implements Executor {
  INSTANCE;

  @Override
  public void execute(Runnable command) {
    TaskQueue.getInstance().handler.post(command);
  }
}
