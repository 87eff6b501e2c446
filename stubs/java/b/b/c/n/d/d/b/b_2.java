package b.b.c.n.d.d.b;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.cloud.landmark.CloudLandmarkServer;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import mlkit.MlKitContext;

/**
 * Stand-in for Firebase ML Vision's cloud landmark detector: it asks the landmark server stand-in
 * on a background thread.
 */
public class b_2 {

  private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

  private final b.b.c.n.d.d.a_2 options;

  private b_2(b.b.c.n.d.d.a_2 options) {
    this.options = options;
  }

  public static b_2 f(MlKitContext app, b.b.c.n.d.d.a_2 options) {
    return new b_2(options);
  }

  public Task<List<a_2>> e(final FirebaseVisionImage image) {
    return Tasks.call(EXECUTOR, new Callable<List<a_2>>() {
      @Override
      public List<a_2> call() throws Exception {
        return CloudLandmarkServer.detect(image.getBitmap(), options.a);
      }
    });
  }
}
