/*
 * Assembles the ModelDownloadController when the container first needs it. It wires a
 * DownloadManager.Factory and a loader cache from the container's Context, q3 and d4.
 */
package translate.model.download;

import android.content.Context;

import b.b.b.a.i.j.d4;
import b.b.b.a.i.j.q3;
import b.b.b.a.i.j.z3;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.ml.naturallanguage.translate.internal.ModelInfoRetriever;

/**
 * {@link ComponentFactory} to create the {@link ModelDownloadController}: one loader cache whose
 * loaders share one back-off state and make their download managers from the model server's
 * info, the model preferences and the model file store.
 */
public final class DownloadControllerComponentFactory implements ComponentFactory<ModelDownloadController> {

  public static final DownloadControllerComponentFactory INSTANCE = new DownloadControllerComponentFactory();

  @Override
  public ModelDownloadController create(ComponentContainer container) {
    Context context = container.get(Context.class);
    // The same q3 instance goes to the manager factory, and through it to each download status
    // reporter, as well as to the controller itself.
    q3 analytics = container.get(q3.class);
    // ModelInfoRetriever and z3 are created here rather than taken from the container, so these
    // instances belong to this controller alone.
    DownloadManager.Factory managerFactory = new DownloadManager.Factory(context, new ModelInfoRetriever(),
        new z3(context), container.get(d4.class), analytics);
    // A new BackoffState is made for each controller built. Two containers would therefore keep
    // separate back-off states.
    return new ModelDownloadController(analytics,
        new ModelLoader.ModelLoaderCache(new ModelLoader.BackoffState(), managerFactory));
  }
}
