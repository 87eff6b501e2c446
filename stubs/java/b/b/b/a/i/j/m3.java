package b.b.b.a.i.j;

import java.util.concurrent.Callable;

import services.ml.internal.ModelResource;
import services.ml.internal.ModelTaskRunner;

/**
 * Stand-in for the ML Kit common task wrapper: on the task queue, makes sure the model resource
 * is loaded (loading it again if an earlier load failed), then runs the operation.
 */
public final class m3<T> implements Callable<T> {

  public final ModelTaskRunner runner;
  public final ModelResource resource;
  public final Callable<T> operation;

  public m3(ModelTaskRunner runner, ModelResource resource, Callable<T> operation) {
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
