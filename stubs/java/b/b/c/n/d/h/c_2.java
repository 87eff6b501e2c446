package b.b.c.n.d.h;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import cloudvision.TextDetectionServer;
import mlkit.MlKitContext;

/**
 * Stand-in for Firebase ML Vision's cloud text recogniser (FirebaseVisionTextRecognizer): it sends
 * the picture with the options' language hints to the Cloud Vision server stand-in.
 */
public class c_2 {

  private final MlKitContext app;
  private final a_2 options;

  private c_2(MlKitContext app, a_2 options) {
    this.app = app;
    this.options = options;
  }

  /** The recogniser for app with options; the flag is false at every call site (cloud). */
  public static c_2 b(MlKitContext app, a_2 options, boolean onDevice) {
    app.ensureActive();
    return new c_2(app, options);
  }

  /** processImage: the task completes with the blocks, or fails when the server fails. */
  public Task<b_2> a(FirebaseVisionImage image) {
    return TextDetectionServer.detect(app.getApplicationContext(), image.getBitmap(),
        options.hintedLanguages);
  }
}
