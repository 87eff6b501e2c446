// Stand-in for ML Kit's on-device reply predictor (shaded; the smart reply library is not served
// on Maven Central): wraps SmartReplyPredictor as a model resource that the ModelResourceManager
// loads and releases on the task queue, and runs suggest through the ModelTaskRunner.
package b.b.b.a.i.i;

import android.content.Context;

import app.smartreply.ReplyOptions;
import app.smartreply.ReplyPredictor;
import app.smartreply.impl.SmartReplyPredictor;

import b.b.c.p.n;

import com.google.android.gms.predictondevice.ReplyContextElement;
import com.google.android.gms.predictondevice.SmartReplyResult;
import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.concurrent.Callable;

import mlkit.common.MlKitException;
import services.ml.internal.ModelResource;
import services.ml.internal.ModelResourceManager;
import services.ml.internal.ModelTaskRunner;

public final class e3 implements ReplyPredictor {
  private final SmartReplyPredictor predictor;
  private final ModelResourceManager modelManager;
  private final ModelTaskRunner taskRunner;

  private final ModelResource resource = new ModelResource() {
    @Override
    public void load() throws MlKitException {
      if (!predictor.load()) {
        throw new MlKitException("Failed to load the smart reply model", 14);
      }
    }

    @Override
    public void release() {
      predictor.unload();
    }
  };

  public e3(Context context, n remoteConfig, ModelResourceManager modelManager, ModelTaskRunner taskRunner, c4 logger) {
    this.predictor = new SmartReplyPredictor(context, remoteConfig, logger);
    this.modelManager = modelManager;
    this.taskRunner = taskRunner;
  }

  /** Registers the model with the manager, which queues its load. */
  @Override
  public void initialize() {
    synchronized (modelManager) {
      if (modelManager.resources.add(resource)) {
        modelManager.taskQueue.enqueue(modelManager.new Operation(resource, "OPERATION_LOAD"));
        modelManager.onResourceRegistered(resource);
      }
    }
  }

  @Override
  public Task<SmartReplyResult> suggestReplies(final List<ReplyContextElement> conversation, final ReplyOptions options) {
    return taskRunner.run(resource, new Callable<SmartReplyResult>() {
      @Override
      public SmartReplyResult call() {
        return predictor.suggest(conversation, options);
      }
    });
  }

  /** Unregisters the model and queues its release. */
  @Override
  public void release() {
    synchronized (modelManager) {
      modelManager.resources.remove(resource);
      modelManager.operations.putIfAbsent(resource, modelManager.new Operation(resource, "OPERATION_RELEASE"));
      ModelResourceManager.Operation release = modelManager.operations.get(resource);
      modelManager.taskQueue.handler.removeMessages(1, release);
      modelManager.taskQueue.enqueue(release);
    }
  }
}
