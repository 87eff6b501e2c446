package com.google.firebase.ml.vision.cloud.landmark;

import com.google.firebase.ml.vision.common.FirebaseVisionLatLng;

import java.util.List;

/** Stand-in for Firebase ML Vision's cloud landmark: its name, confidence and locations. */
public class FirebaseVisionCloudLandmark {

  private final String landmark;
  private final float confidence;
  private final List<FirebaseVisionLatLng> locations;

  /**
   * Unlike the ML Kit landmark, this one carries no entity id or bounding box.
   */
  public FirebaseVisionCloudLandmark(String landmark, float confidence,
      List<FirebaseVisionLatLng> locations) {
    this.landmark = landmark;
    this.confidence = confidence;
    this.locations = locations;
  }

  public String getLandmark() {
    return landmark;
  }

  public float getConfidence() {
    return confidence;
  }

  public List<FirebaseVisionLatLng> getLocations() {
    return locations;
  }
}
