package translate.model.download;

import java.util.concurrent.Callable;

import translate.TranslateModelIdentity;

/**
 * A callable to allow checking the state of the underlying model via the download manager from the
 * download thread.
 */
public final class ModelExistsCheck implements Callable<Boolean> {
  public final ModelDownloadController controller;

  public final TranslateModelIdentity model;

  public ModelExistsCheck(ModelDownloadController controller, TranslateModelIdentity model) {
    this.controller = controller;
    this.model = model;
  }

  @Override
  public final Boolean call() {
    // With false, a loader created here is discarded, but a loader that is already cached is
    // reused.
    return this.controller.loaderCache.getOrCreateLoader(this.model, false).manager.modelExists();
  }
}
