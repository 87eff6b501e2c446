package com.google.firebase.ml.vision.automl.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.firebase_ml.VisionService;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.modeldownload.FirebaseModelManager;
import com.google.firebase.ml.vision.automl.OnDeviceAutoMLImageLabelerCreator;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler;
import com.google.firebase.ml.vision.label.FirebaseVisionOnDeviceAutoMLImageLabelerOptions;

import java.io.File;

import mlkit.MlKitContext;

/**
 * Stand-in for the ML Kit client side that loads the on-device AutoML module: it makes the
 * module's labeler through the module's creator, as across the module boundary (its vision
 * service wrapped in an IObjectWrapper, the model given by ModelOptions), and turns it into the
 * engine of a FirebaseVisionImageLabeler.
 */
public final class AutoMLModuleHost {

  private AutoMLModuleHost() {}

  public static FirebaseVisionImageLabeler.Engine newEngine(MlKitContext app,
      FirebaseVisionOnDeviceAutoMLImageLabelerOptions options) throws FirebaseMLException {
    ModelOptions modelOptions;
    if (options.getRemoteModel() != null) {
      File dir = FirebaseModelManager.getInstance().getModelDirectory(options.getRemoteModel());
      modelOptions = new ModelOptions(null, new File(dir, "manifest.json").getPath(),
          options.getConfidenceThreshold());
    } else {
      modelOptions = new ModelOptions(options.getLocalModel().getAssetFilePath(), null,
          options.getConfidenceThreshold());
    }
    final AutoMLImageLabeler labeler;
    try {
      labeler = new OnDeviceAutoMLImageLabelerCreator().newOnDeviceAutoMLImageLabeler(
          ObjectWrapper.wrap(new VisionService(app.getApplicationContext())), modelOptions);
    } catch (RemoteException e) {
      throw new FirebaseMLException(e.getMessage());
    }
    return bitmap -> labeler.label(ObjectWrapper.wrap(bitmap));
  }
}
