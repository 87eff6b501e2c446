// Stand-in for Firebase ML Vision's barcode result (firebase-ml-vision, not served): a view of the
// barhopper Barcode that the vision module sent back.
package com.google.firebase.ml.vision.barcode;

import com.google.android.libraries.barhopper.Barcode;

public class FirebaseVisionBarcode {

  private final Barcode barcode;

  FirebaseVisionBarcode(Barcode barcode) {
    this.barcode = barcode;
  }

  /**
   * Only the display value is kept here, while the ML Kit barcode also gives the raw value and
   * format.
   */
  public String getDisplayValue() {
    return barcode.displayValue;
  }
}
