/*
 * Shows a failed translation by writing the exception's message into outputView, replacing
 * whatever translation or text was shown there.
 */
package app.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.zalraria.mlkit.TranslateActivity;

public class TranslateFailureListener implements OnFailureListener {

  public final TranslateActivity activity;

  @Override
  public void onFailure(Exception e) {
    activity.outputView.setText(e.getMessage());
  }

  public TranslateFailureListener(TranslateActivity activity) {
    this.activity = activity;
  }

}
