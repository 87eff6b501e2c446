package services.ml.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import mlkit.common.MlKitException;

/**
 * Stand-in for the ML Kit common model resource manager: it keeps the registered model resources,
 * loads and releases them on the task queue, loads a resource again before a task runs on it when
 * it is not loaded (an earlier load may have failed, or an idle release freed it), and releases a
 * resource after it has been idle for a while.
 */
public class ModelResourceManager {

  public static final InternalLogger LOGGER = new InternalLogger();

  /** A resource no task has used for this long is released. */
  private static final long IDLE_RELEASE_MILLIS = 5 * 60 * 1000L;

  public final Set<ModelResource> resources = new HashSet<>();
  public final Map<ModelResource, Operation> operations = new HashMap<>();
  public final TaskQueue taskQueue;
  private final Set<ModelResource> loaded = Collections.synchronizedSet(new HashSet<ModelResource>());

  public ModelResourceManager(TaskQueue taskQueue) {
    this.taskQueue = taskQueue;
  }

  /** A resource was registered or a task is about to use it: restart its idle-release timer. */
  public synchronized void onResourceRegistered(ModelResource resource) {
    operations.putIfAbsent(resource, new Operation(resource, "OPERATION_RELEASE"));
    Operation release = operations.get(resource);
    taskQueue.handler.removeMessages(1, release);
    taskQueue.enqueueDelayed(release, IDLE_RELEASE_MILLIS);
  }

  /** Loads the resource unless it is loaded; called on the task queue before a task runs. */
  public void ensureLoaded(ModelResource resource) throws MlKitException {
    if (loaded.contains(resource)) {
      return;
    }
    LOGGER.debug("ModelResourceManager", "Loading model resource");
    resource.load();
    loaded.add(resource);
  }

  /** A load or release of one resource, run on the task queue. */
  public class Operation implements Callable<Void> {
    public final ModelResource resource;
    public final String operation;

    public Operation(ModelResource resource, String operation) {
      this.resource = resource;
      this.operation = operation;
    }

    @Override
    public Void call() throws MlKitException {
      if ("OPERATION_LOAD".equals(operation)) {
        ensureLoaded(resource);
      } else if ("OPERATION_RELEASE".equals(operation)) {
        if (loaded.remove(resource)) {
          LOGGER.debug("ModelResourceManager", "Releasing model resource");
          resource.release();
        }
      }
      return null;
    }
  }
}
