/*
 * Shows a failed language detection by replacing whatever resultView holds with the exception's
 * message, so any earlier result is overwritten.
 */
package app.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.zalraria.mlkit.LanguageActivity;

public class LanguageDetectFailureListener implements OnFailureListener {

  public final LanguageActivity activity;

  @Override
  public void onFailure(Exception e) {
    activity.resultView.setText(e.getMessage());
  }

  public LanguageDetectFailureListener(LanguageActivity activity) {
    this.activity = activity;
  }
}
