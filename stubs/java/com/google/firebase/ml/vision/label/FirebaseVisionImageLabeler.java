package com.google.firebase.ml.vision.label;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase ML Vision's image labeler: it hands each picture to the engine behind it
 * (the cloud labeling server stand-in, or an on-device AutoML model) on a background thread.
 */
public class FirebaseVisionImageLabeler {

  /** What computes the labels of one picture; called on the labeler's background thread. */
  public interface Engine {
    List<FirebaseVisionImageLabel> label(Bitmap bitmap) throws Exception;
  }

  private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

  private final Engine engine;

  public FirebaseVisionImageLabeler(Engine engine) {
    this.engine = engine;
  }

  public Task<List<FirebaseVisionImageLabel>> processImage(final FirebaseVisionImage image) {
    return Tasks.call(EXECUTOR, new Callable<List<FirebaseVisionImageLabel>>() {
      @Override
      public List<FirebaseVisionImageLabel> call() throws Exception {
        return engine.label(image.getBitmap());
      }
    });
  }
}
