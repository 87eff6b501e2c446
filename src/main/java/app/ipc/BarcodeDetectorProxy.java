/*
 * Sends a wrapped bitmap to a detector in another process over its binder and turns the reply into
 * Barcode objects. The constructor binds the proxy to the descriptor shared with
 * RemoteBarcodeDetector. detectBitmap writes the one argument, makes transaction 1 and unpacks the
 * typed array it gets back.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;
import com.google.android.libraries.barhopper.Barcode;

/** Client side of a detector binder that lives outside the app's classes. */
public final class BarcodeDetectorProxy extends zza implements RemoteBarcodeDetector {
    public BarcodeDetectorProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }

    @Override
    public Barcode[] detectBitmap(IObjectWrapper bitmap) throws RemoteException {
        Parcel data = zza();
        zzc.zzf(data, bitmap);
        Parcel reply = zzB(1, data);
        // The reply must hold a typed Barcode array written by the remote side in this same form.
        // recycle then returns the reply parcel to the pool, so it must not be used after this
        // line.
        Barcode[] barcodes = reply.createTypedArray(Barcode.CREATOR);
        reply.recycle();
        return barcodes;
    }
}
