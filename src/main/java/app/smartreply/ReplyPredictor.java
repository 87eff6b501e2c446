/*
 * Declares three calls: initialize, then suggestReplies, which gives a Task of SmartReplyResult
 * for context elements and options, then release.
 */
package app.smartreply;

import com.google.android.gms.predictondevice.ReplyContextElement;
import com.google.android.gms.predictondevice.SmartReplyResult;

import java.util.List;

public interface ReplyPredictor {
  void initialize();

  com.google.android.gms.tasks.Task<SmartReplyResult> suggestReplies(List<ReplyContextElement> replyContextElements, ReplyOptions replyOptions);

  void release();
}
