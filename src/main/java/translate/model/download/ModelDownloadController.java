package translate.model.download;

import b.b.b.a.i.e.k4;
import b.b.b.a.i.j.i3;
import b.b.b.a.i.j.q3;
import b.b.b.a.o.i0;

/**
 * Checks whether translate models are downloaded and downloads them on the download thread.
 */
public class ModelDownloadController implements b.b.c.n.a.b.a.a_2 {

  public final ModelLoader.ModelLoaderCache loaderCache;

  public final q3 analytics;

  public ModelDownloadController(q3 analytics,
                                 ModelLoader.ModelLoaderCache loaderCache) {
    this.analytics = analytics;
    this.loaderCache = loaderCache;
  }

  /**
   * Checks on the download thread whether the model file exists and logs the result.
   */
  @Override
  public b.b.b.a.o.i a(b.b.c.n.a.c.e_2 model) {
    b.b.c.n.c.d.b_2 translateModelIdentity = ((b.b.c.n.c.d.b_2) model);
    // Models with this value are always reported as available.
    if (translateModelIdentity.f == 11) {
      return k4.u(true);
    }
    // The check runs on the i3.d() executor and does not add the loader to the cache.
    b.b.b.a.o.i result =
        i3.d()
            .a(new ModelExistsCheck(this, translateModelIdentity));

    // Log the result of the check once it completes.
    ((i0) result).m(
        b.b.b.a.o.k.a,
        new DownloadSuccessListener(this));
    return result;
  }

  /**
   * Downloads the model, or updates it, with the given download options.
   *
   * @return A task that completes once the model has been downloaded.
   */
  @Override
  public b.b.b.a.o.i b(
      b.b.c.n.a.c.e_2 model, b.b.c.n.a.c.c_2 modelOptions) {
    b.b.c.n.c.d.b_2 translateModelIdentity = ((b.b.c.n.c.d.b_2) model);
    if (translateModelIdentity.f == 11) {
      return k4.u(null);
    }
    // The loader is cached, so later downloads for the same model reuse it and its pending load.
    b.b.b.a.o.i modelLoaderTask =
        i3.d().a(new LoaderCreationTask(this, translateModelIdentity));
    return modelLoaderTask.f(
        b.b.b.a.i.j.x.INSTANCE, new ModelUpdateHandler(modelOptions));
  }
}
