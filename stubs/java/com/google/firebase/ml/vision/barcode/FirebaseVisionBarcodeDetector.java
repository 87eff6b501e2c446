// Stand-in for Firebase ML Vision's barcode detector (firebase-ml-vision, not served): off the
// main thread it gets a detector from the vision module through the app's
// NativeBarcodeCreatorProxy (once), hands it the wrapped bitmap and turns the barcodes it answers
// into FirebaseVisionBarcodes.
package com.google.firebase.ml.vision.barcode;

import android.content.Context;

import app.ipc.DetectorOptions;
import app.ipc.NativeBarcodeCreatorProxy;
import app.ipc.RemoteBarcodeDetector;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.vision.dynamite.barcode.BarcodeCreatorModule;
import com.google.android.libraries.barhopper.Barcode;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseVisionBarcodeDetector {

  private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

  private final Context context;
  private RemoteBarcodeDetector detector;

  public FirebaseVisionBarcodeDetector(Context context) {
    this.context = context;
  }

  public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
    return Tasks.call(EXECUTOR, () -> {
      if (detector == null) {
        detector = new NativeBarcodeCreatorProxy(new BarcodeCreatorModule())
            .createBarcodeDetector(ObjectWrapper.wrap(context), new DetectorOptions());
      }
      List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
      for (Barcode barcode : detector.detectBitmap(ObjectWrapper.wrap(image.getBitmap()))) {
        barcodes.add(new FirebaseVisionBarcode(barcode));
      }
      return barcodes;
    });
  }
}
