// Stand-in for the on-device smart reply library's SmartReplyResult (not served on Maven Central):
// the engine's status code and its replies.
package com.google.android.gms.predictondevice;

import java.util.List;

public class SmartReplyResult {
  public static final int STATUS_OK = 0;
  public static final int STATUS_SENSITIVE_TOPIC = 1;
  public static final int STATUS_NO_GOOD_ANSWERS = 2;
  public static final int STATUS_ENGINE_ERROR = 3;

  public int a;
  public List<SmartReply> b;

  public SmartReplyResult() {}

  public SmartReplyResult(int status, List<SmartReply> replies) {
    this.a = status;
    this.b = replies;
  }
}
