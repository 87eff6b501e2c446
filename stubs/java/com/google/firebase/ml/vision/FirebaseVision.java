package com.google.firebase.ml.vision;

import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.vision.automl.internal.AutoMLModuleHost;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.cloud.FirebaseVisionCloudDetectorOptions;
import com.google.firebase.ml.vision.cloud.landmark.FirebaseVisionCloudLandmarkDetector;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions;
import com.google.firebase.ml.vision.label.CloudImageLabelingServer;
import com.google.firebase.ml.vision.label.FirebaseVisionCloudImageLabelerOptions;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler;
import com.google.firebase.ml.vision.label.FirebaseVisionOnDeviceAutoMLImageLabelerOptions;
import com.google.firebase.ml.vision.text.FirebaseVisionCloudTextRecognizerOptions;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

import mlkit.MlKitContext;

/**
 * Stand-in for Firebase ML Vision's entry point: it hands out the detectors, bound to the current
 * MlKitContext.
 */
public class FirebaseVision {

  private final MlKitContext app;

  private FirebaseVision(MlKitContext app) {
    this.app = app;
  }

  public static FirebaseVision getInstance() {
    // A new FirebaseVision on every call, whereas Firebase ML returns one instance per
    // FirebaseApp; detectors still bind to the MlKitContext current at this call.
    return new FirebaseVision(MlKitContext.getInstance());
  }

  public FirebaseVisionBarcodeDetector getVisionBarcodeDetector() {
    return new FirebaseVisionBarcodeDetector(app.getApplicationContext());
  }

  public FirebaseVisionFaceDetector getVisionFaceDetector(FirebaseVisionFaceDetectorOptions options) {
    return new FirebaseVisionFaceDetector(options);
  }

  public FirebaseVisionImageLabeler getCloudImageLabeler(FirebaseVisionCloudImageLabelerOptions options) {
    return new FirebaseVisionImageLabeler(new CloudImageLabelingServer(options.confidenceThreshold));
  }

  public FirebaseVisionCloudLandmarkDetector getVisionCloudLandmarkDetector(
      FirebaseVisionCloudDetectorOptions options) {
    return new FirebaseVisionCloudLandmarkDetector(options);
  }

  public FirebaseVisionTextRecognizer getCloudTextRecognizer(
      FirebaseVisionCloudTextRecognizerOptions options) {
    app.ensureActive();
    return new FirebaseVisionTextRecognizer(app, options);
  }

  public FirebaseVisionImageLabeler getOnDeviceAutoMLImageLabeler(
      FirebaseVisionOnDeviceAutoMLImageLabelerOptions options) throws FirebaseMLException {
    return new FirebaseVisionImageLabeler(AutoMLModuleHost.newEngine(app, options));
  }
}
