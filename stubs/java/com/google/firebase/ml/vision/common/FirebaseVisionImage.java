package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;

/** Stand-in for Firebase ML Vision's image: a bitmap that the detectors read. */
public class FirebaseVisionImage {

  private final Bitmap bitmap;

  private FirebaseVisionImage(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
    return new FirebaseVisionImage(bitmap);
  }

  public Bitmap getBitmap() {
    return bitmap;
  }
}
