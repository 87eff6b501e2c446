/*
 * Handles a successful text recognition for MainActivity's second text view. It hides the progress
 * indicator, clears textView2, then fills it with the recognized blocks or, when none were found,
 * the not-found message.
 */
package app.listeners;

import android.widget.Toast;

import app.util.AppUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.zalraria.mlkit.MainActivity;
import com.zalraria.mlkit.R;

public class MainAdResultListener implements OnSuccessListener {

  public final MainActivity activity;

  @Override
  public void onSuccess(Object o) {
    FirebaseVisionText result = (FirebaseVisionText) o;
    AppUtils.dismissProgress();
    activity.textView2.setText(null);

    if (result.getTextBlocks().size() == 0) {
      activity.textView2.setText(R.string.error_not_found);
    } else {
      // Blocks are appended one after another with no separator. A toast is shown once per block,
      // so three blocks give three toasts.
      for (FirebaseVisionText.TextBlock block : result.getTextBlocks()) {
        String text2 = block.getText();
        activity.textView2.append(text2);
        Toast.makeText(activity, "AHORA CARGUE LA FOTO DEL ANUNCIO", Toast.LENGTH_SHORT).show();
      }
    }
  }



  public MainAdResultListener(MainActivity activity) {
		this.activity = activity;
  }
}
