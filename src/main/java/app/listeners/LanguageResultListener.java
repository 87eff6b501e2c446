/*
 * Shows one detected language code in resultView, replacing earlier text, or an error string when
 * no language was identified.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zalraria.mlkit.LanguageActivity;
import com.zalraria.mlkit.R;

public class LanguageResultListener implements OnSuccessListener {

 public final LanguageActivity activity;

  @Override
  public void onSuccess(Object o) {

    String languageCode = (String) o;

    // "und", the undetermined-language code, is matched case-insensitively and gets the error
    // string. Any other code, such as "en", is formatted into the result string. A null code is
    // not equal, so it takes the result branch.
    if (!"und".equalsIgnoreCase(languageCode)) {
      activity.resultView.setText(activity.getString(R.string.language_identification_result, languageCode));
    } else {
      activity.resultView.setText(activity.getString(R.string.language_identification_error));
    }
  }


  public LanguageResultListener(LanguageActivity activity) {
    this.activity = activity;
  }

}
