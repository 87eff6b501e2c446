package translate.model.download;

import java.util.concurrent.Callable;

import translate.TranslateModelIdentity;

/**
 * A callable that gets or creates the cached {@code ModelLoader} for a model on the download
 * thread.
 */
public final class LoaderCreationTask implements Callable<ModelLoader> {
  public final ModelDownloadController controller;

  public final TranslateModelIdentity model;

  public LoaderCreationTask(ModelDownloadController controller, TranslateModelIdentity model) {
    this.controller = controller;
    this.model = model;
  }

  @Override
  public final ModelLoader call() {
    // With true, a new loader is stored, so later calls for the same model id get the same loader
    // and its load task.
    return this.controller.loaderCache.getOrCreateLoader(this.model, true);
  }
}
