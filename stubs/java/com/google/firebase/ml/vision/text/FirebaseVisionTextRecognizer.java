package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import cloudvision.TextDetectionServer;
import mlkit.MlKitContext;

/**
 * Stand-in for Firebase ML Vision's cloud text recogniser: it sends the picture with the options'
 * language hints to the Cloud Vision server stand-in.
 */
public class FirebaseVisionTextRecognizer {

  private final MlKitContext app;
  private final FirebaseVisionCloudTextRecognizerOptions options;

  public FirebaseVisionTextRecognizer(MlKitContext app,
      FirebaseVisionCloudTextRecognizerOptions options) {
    this.app = app;
    this.options = options;
  }

  /** The task completes with the blocks, or fails when the server fails. */
  public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
    return TextDetectionServer.detect(app.getApplicationContext(), image.getBitmap(),
        options.hintedLanguages);
  }
}
