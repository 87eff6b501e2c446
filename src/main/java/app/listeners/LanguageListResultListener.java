package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.naturallanguage.languageid.IdentifiedLanguage;
import com.zalraria.mlkit.LanguageActivity;
import com.zalraria.mlkit.R;

import java.util.List;

public class LanguageListResultListener implements OnSuccessListener {

  public final LanguageActivity activity;

  @Override
  public void onSuccess(Object o) {

    List<IdentifiedLanguage> identifiedLanguageList = (List<IdentifiedLanguage>) o;

    for (IdentifiedLanguage identifiedLanguage : identifiedLanguageList) {
          // Appends rather than replaces, so earlier text in resultView stays. Each language gets
          // one line: the code, then the confidence in parentheses. An empty list appends nothing.
          activity.resultView.append(
              activity.getString(
                  R.string.language_identification_result, identifiedLanguage.languageCode));
          activity.resultView.append("(" + identifiedLanguage.confidence + ")");
          activity.resultView.append("\n");
        }
  }


  public LanguageListResultListener(LanguageActivity activity) {
    this.activity = activity;
  }


}
