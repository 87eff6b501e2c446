package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zalraria.mlkit.R;
import com.zalraria.mlkit.SmartReplyActivity;

public class SmartReplyResultListener implements OnSuccessListener {

  public final SmartReplyActivity activity;

  @Override
  public void onSuccess(Object o) {
      // The task must deliver b.b.c.n.c.c.d_2; any other type throws ClassCastException.
      b.b.c.n.c.c.d_2 result = (b.b.c.n.c.c.d_2) o;
      int status = result.b_4;

      // status 101 shows the error text, status 0 lists the suggestions
      if (status == 101) {
        activity.outputView.setText(activity.getString(R.string.smart_reply_error));
      } else if (status == 0) {
        for (b.b.c.n.c.c.c_2 suggestion : result.a) {
          // Appends one suggestion per line without clearing earlier output.
          activity.outputView.append(suggestion.a_5);
          activity.outputView.append("\n");
        }
      }
    }

  public SmartReplyResultListener(SmartReplyActivity activity) {
    this.activity = activity;
  }
}
