/*
 * Writes the translated string from a successful task into outputView, replacing prior output. The
 * task must deliver a String, or the cast throws ClassCastException.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zalraria.mlkit.TranslateActivity;

public class TranslateResultListener implements OnSuccessListener {

  public final TranslateActivity activity;

  @Override
  public void onSuccess(Object o) {

    String result = (String) o;
	activity.outputView.setText(result);
  }


  public TranslateResultListener(TranslateActivity activity) {
    this.activity = activity;
  }


}
