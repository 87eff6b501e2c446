// Stand-in for the Play services vision barcode module (a dynamite module, not served): an
// in-process binder serving INativeBarcodeDetectorCreator. Transaction 1 reads the wrapped context
// and the options (decoding needs neither) and answers with a new ModuleBarcodeDetector binder.
package com.google.android.gms.vision.dynamite.barcode;

import android.os.Parcel;

import app.ipc.BinderStub;
import app.ipc.DetectorOptions;

import com.google.android.gms.internal.common.zzc;

public final class BarcodeCreatorModule extends BinderStub {

  public BarcodeCreatorModule() {
    super("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
  }

  @Override
  public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    if (code != 1) {
      return false;
    }
    data.readStrongBinder();
    zzc.zza(data, DetectorOptions.CREATOR);
    reply.writeNoException();
    reply.writeStrongBinder(new ModuleBarcodeDetector());
    return true;
  }
}
