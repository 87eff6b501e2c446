/*
 * Holds one immutable limit, which SmartReplyPredictor.suggest passes to jni.b.
 */
package app.smartreply;

public final class ReplyOptions {
   public final int limit;

   public ReplyOptions(int limit, ReplyHelper helper) {
      this.limit = limit;
   }
}
