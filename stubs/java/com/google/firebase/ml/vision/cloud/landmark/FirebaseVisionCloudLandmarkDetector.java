/*
 * Answers from the in-process landmark matcher on one shared background thread instead of calling
 * the Cloud Vision service.
 */
package com.google.firebase.ml.vision.cloud.landmark;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.cloud.FirebaseVisionCloudDetectorOptions;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase ML Vision's cloud landmark detector: it asks the landmark server stand-in
 * on a background thread.
 */
public class FirebaseVisionCloudLandmarkDetector {

  private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

  private final FirebaseVisionCloudDetectorOptions options;

  public FirebaseVisionCloudLandmarkDetector(FirebaseVisionCloudDetectorOptions options) {
    this.options = options;
  }

  public Task<List<FirebaseVisionCloudLandmark>> detectInImage(final FirebaseVisionImage image) {
    return Tasks.call(EXECUTOR, new Callable<List<FirebaseVisionCloudLandmark>>() {
      @Override
      public List<FirebaseVisionCloudLandmark> call() throws Exception {
        return CloudLandmarkServer.detect(image.getBitmap(), options.maxResults);
      }
    });
  }
}
