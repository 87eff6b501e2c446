/*
 * Writes the message of a failed smart reply task into outputView, replacing any suggestions or
 * text shown before.
 */
package app.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.zalraria.mlkit.SmartReplyActivity;

public class SmartReplyFailureListener implements OnFailureListener {

  public final SmartReplyActivity activity;

  @Override
  public void onFailure(Exception e) {
    activity.outputView.setText(e.getMessage());
  }

  public SmartReplyFailureListener(SmartReplyActivity activity) {
    this.activity = activity;
  }
}
