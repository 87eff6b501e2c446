/*
 * Declares the detector contract that BarcodeDetectorProxy implements on the client side. The
 * proxy hands DESCRIPTOR to its base class, so the constant must name the same interface the
 * remote detector serves.
 */
package app.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.libraries.barhopper.Barcode;

/**
 * A barcode detector served by the vision module (INativeBarcodeDetector): transaction 1 takes a
 * wrapped bitmap and returns the barcodes found in it.
 */
public interface RemoteBarcodeDetector extends IInterface {
    String DESCRIPTOR =
            "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector";

    Barcode[] detectBitmap(IObjectWrapper bitmap) throws RemoteException;
}
