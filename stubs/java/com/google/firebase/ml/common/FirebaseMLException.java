package com.google.firebase.ml.common;

/** Stand-in for Firebase ML's checked exception: an ML job (here, loading a model) failed. */
public class FirebaseMLException extends Exception {

  /**
   * No error code, unlike Firebase's (String, int) constructor.
   */
  public FirebaseMLException(String detailMessage) {
    super(detailMessage);
  }
}
