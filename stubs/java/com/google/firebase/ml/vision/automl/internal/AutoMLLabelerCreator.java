package com.google.firebase.ml.vision.automl.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Stand-in for the on-device AutoML module's creator interface: the entry point the module host
 * calls to make a labeler from its vision service (wrapped) and the model options.
 */
public abstract class AutoMLLabelerCreator {

  public abstract AutoMLImageLabeler newOnDeviceAutoMLImageLabeler(
      IObjectWrapper visionServiceWrapper, ModelOptions options) throws RemoteException;
}
