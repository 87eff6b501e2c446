/*
 * Declares the binder contract for getting a detector from the vision module. The caller sends a
 * wrapped context and a set of options, and gets back a RemoteBarcodeDetector to send bitmaps to.
 */
package app.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The vision module's barcode detector factory (INativeBarcodeDetectorCreator): transaction 1 takes
 * the wrapped context and the options and returns a detector binder.
 */
public interface BarcodeDetectorCreator extends IInterface {
    RemoteBarcodeDetector createBarcodeDetector(IObjectWrapper context, DetectorOptions options)
            throws RemoteException;
}
