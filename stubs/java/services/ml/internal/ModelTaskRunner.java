package services.ml.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

/**
 * Stand-in for the ML Kit common task runner: runs an operation on the task queue once its model
 * resource is loaded.
 */
public class ModelTaskRunner {

  public static final InternalLogger LOGGER = new InternalLogger();

  public final ModelResourceManager modelManager;

  public ModelTaskRunner(ModelResourceManager modelManager) {
    this.modelManager = modelManager;
  }

  public <T> Task<T> run(ModelResource resource, Callable<T> operation) {
    synchronized (this) {
      Preconditions.checkNotNull(operation, "Operation can not be null");
      Preconditions.checkNotNull(resource, "Model resource can not be null");
      LOGGER.debug("MLTaskManager", "Execute task");
      modelManager.onResourceRegistered(resource);
      return TaskQueue.getInstance().enqueue(new ModelTask<T>(this, resource, operation));
    }
  }
}
