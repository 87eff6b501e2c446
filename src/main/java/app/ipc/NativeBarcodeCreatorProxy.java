/*
 * Client side of a binder call that creates a barcode detector: the object wrapper and options are
 * written into a parcel, sent as transaction 1 through zzB, and the binder in the reply becomes a
 * detector.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class NativeBarcodeCreatorProxy extends zza implements BarcodeDetectorCreator {
    public NativeBarcodeCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
    }

    @Override
    public final RemoteBarcodeDetector createBarcodeDetector(IObjectWrapper objectWrapper, DetectorOptions barcodeOptions)
            throws RemoteException {
        Parcel parcelable = zza();
        zzc.zzf(parcelable, objectWrapper);
        zzc.zzd(parcelable, barcodeOptions);
        parcelable = zzB(1, parcelable);
        IBinder binderVar = parcelable.readStrongBinder();
        RemoteBarcodeDetector detector;
        // A null binder in the reply yields a null detector.
        if (binderVar == null) {
            detector = null;
        } else {
            // A same-process implementation is used directly; any other binder is wrapped in
            // BarcodeDetectorProxy.
            IInterface iInterface = binderVar.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            if (iInterface instanceof RemoteBarcodeDetector) {
                detector = (RemoteBarcodeDetector) iInterface;
            } else {
                detector = new BarcodeDetectorProxy(binderVar);
            }
        }

        // The reply is recycled only after the binder has been read from it.
        parcelable.recycle();
        return detector;
    }
}
