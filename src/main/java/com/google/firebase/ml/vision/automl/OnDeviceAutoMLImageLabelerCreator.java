/*
 * Builds on-device AutoML image labelers for a module loaded through Dynamite: it unwraps the
 * vision service passed across the module boundary as an IObjectWrapper and creates an
 * OnDeviceAutoMLLabeler from it and the model options. Any FirebaseMLException is turned into a
 * RemoteException that carries only its message, because RemoteException is the only checked
 * exception the overridden method declares.
 */
package com.google.firebase.ml.vision.automl;

import android.os.RemoteException;

import com.google.android.gms.common.util.DynamiteApi;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.firebase_ml.VisionService;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.vision.automl.internal.AutoMLImageLabeler;
import com.google.firebase.ml.vision.automl.internal.AutoMLLabelerCreator;
import com.google.firebase.ml.vision.automl.internal.ModelOptions;

@DynamiteApi
public class OnDeviceAutoMLImageLabelerCreator extends AutoMLLabelerCreator {
  @Override
  public AutoMLImageLabeler newOnDeviceAutoMLImageLabeler(
      IObjectWrapper cloudInterfaceWrapper, ModelOptions options) throws RemoteException {
    try {
      // The cast throws ClassCastException if the wrapper holds anything other than a
      // VisionService; that exception is not caught here.
      VisionService cloudInterface = (VisionService) ObjectWrapper.unwrap(cloudInterfaceWrapper);
      return new OnDeviceAutoMLLabeler(cloudInterface, options);
    } catch (FirebaseMLException e) {
      throw new RemoteException(e.getMessage());
    }
  }
}
