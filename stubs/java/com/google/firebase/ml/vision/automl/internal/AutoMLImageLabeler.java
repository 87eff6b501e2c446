package com.google.firebase.ml.vision.automl.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabel;

import java.util.List;

/** Stand-in for the on-device AutoML module's labeler interface. */
public interface AutoMLImageLabeler extends IInterface {

  /** Labels the Bitmap held by the wrapper; labels under the options' threshold are left out. */
  List<FirebaseVisionImageLabel> label(IObjectWrapper bitmapWrapper) throws RemoteException;
}
