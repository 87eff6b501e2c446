package services.ml.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/**
 * Stand-in for the ML Kit common task executor: one worker HandlerThread on which model loads,
 * releases and ML tasks run one after another. A message with what == 1 whose obj is a Callable is
 * run by the handler.
 */
public class TaskQueue {

  private static TaskQueue instance;

  public final Handler handler;

  private TaskQueue(Looper looper) {
    handler = new Handler(looper) {
      @Override
      public void handleMessage(Message msg) {
        if (msg.what == 1 && msg.obj instanceof Callable) {
          try {
            ((Callable<?>) msg.obj).call();
          } catch (Exception e) {
            Log.w("MLTaskExecutor", "Queued operation failed", e);
          }
        }
      }
    };
  }

  public static synchronized TaskQueue getInstance() {
    if (instance == null) {
      HandlerThread thread = new HandlerThread("MLHandler", android.os.Process.THREAD_PRIORITY_BACKGROUND);
      thread.start();
      instance = new TaskQueue(thread.getLooper());
    }
    return instance;
  }

  /** Runs the callable on the worker thread; the task gets its result or its exception. */
  public <T> Task<T> enqueue(final Callable<T> callable) {
    final TaskCompletionSource<T> source = new TaskCompletionSource<>();
    handler.post(new Runnable() {
      @Override
      public void run() {
        try {
          source.setResult(callable.call());
        } catch (Exception e) {
          source.setException(e);
        }
      }
    });
    return source.getTask();
  }

  /** Posts the callable as a what == 1 message, to run after the delay. */
  public void enqueueDelayed(Callable<?> callable, long delayMillis) {
    handler.sendMessageDelayed(handler.obtainMessage(1, callable), delayMillis);
  }
}
