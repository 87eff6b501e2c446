// Stand-in for the on-device smart reply library's ReplyContextElement (not served on Maven
// Central): one message of the conversation handed to the reply engine.
package com.google.android.gms.predictondevice;

public class ReplyContextElement {
  public final String text;
  /** How long ago the message was sent, in milliseconds. */
  public final long ageMs;
  /** 0 for the local user, 1 and up for remote users. */
  public final int userIndex;

  public ReplyContextElement(String text, long ageMs, int userIndex, Object unused) {
    this.text = text;
    this.ageMs = ageMs;
    this.userIndex = userIndex;
  }
}
