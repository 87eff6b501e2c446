// Stand-in for the on-device smart reply library's SmartReply (not served on Maven Central): one
// suggested reply and its confidence.
package com.google.android.gms.predictondevice;

public class SmartReply {
  public final String a;
  public final float b;

  public SmartReply(String text, float confidence) {
    this.a = text;
    this.b = confidence;
  }
}
