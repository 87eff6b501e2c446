package services.ml.internal;

import java.util.concurrent.Callable;

/**
 * Stand-in for the ML Kit common task wrapper: on the task queue, makes sure the model resource
 * is loaded (loading it again if an earlier load failed), then runs the operation.
 */
public final class ModelTask<T> implements Callable<T> {

  public final ModelTaskRunner runner;
  public final ModelResource resource;
  public final Callable<T> operation;

  public ModelTask(ModelTaskRunner runner, ModelResource resource, Callable<T> operation) {
    this.runner = runner;
    this.resource = resource;
    this.operation = operation;
  }

  @Override
  public T call() throws Exception {
    runner.modelManager.ensureLoaded(resource);
    return operation.call();
  }
}
