package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zalraria.mlkit.R;
import com.zalraria.mlkit.SmartReplyActivity;

public class SmartReplyResultListener implements OnSuccessListener {

  public final SmartReplyActivity activity;

  @Override
  public void onSuccess(Object o) {
      // The task must deliver smartreply.SuggestionList; any other type throws ClassCastException.
      smartreply.SuggestionList result = (smartreply.SuggestionList) o;
      int status = result.status;

      // status 101 shows the error text, status 0 lists the suggestions
      if (status == 101) {
        activity.outputView.setText(activity.getString(R.string.smart_reply_error));
      } else if (status == 0) {
        for (smartreply.SmartReplySuggestion suggestion : result.suggestions) {
          // Appends one suggestion per line without clearing earlier output.
          activity.outputView.append(suggestion.text);
          activity.outputView.append("\n");
        }
      }
    }

  public SmartReplyResultListener(SmartReplyActivity activity) {
    this.activity = activity;
  }
}
