package com.google.firebase.ml.vision.common;

/** Stand-in for Firebase ML Vision's latitude/longitude pair. */
public class FirebaseVisionLatLng {

  private final double latitude;
  private final double longitude;

  public FirebaseVisionLatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }
}
