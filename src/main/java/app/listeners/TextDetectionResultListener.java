/*
 * Handles a successful text recognition for TextActivity's first view. It dismisses the progress
 * indicator, clears textView, and then writes the recognized text or the not-found message.
 */
package app.listeners;

import app.util.AppUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.zalraria.mlkit.R;
import com.zalraria.mlkit.TextActivity;

public class TextDetectionResultListener implements OnSuccessListener {

  public final TextActivity activity;

  @Override
  public void onSuccess(Object o) {
		FirebaseVisionText result = (FirebaseVisionText) o;
		AppUtils.dismissProgress();
		activity.textView.setText(null);
   
		if (result.getTextBlocks().size() == 0) {
			activity.textView.setText(R.string.error_not_found);
		} else {
			// Block texts are appended back to back without newlines, so two blocks "ab" and "cd"
			// show as "abcd".
			for (FirebaseVisionText.TextBlock block : result.getTextBlocks()) {
				String text = block.getText();
				activity.textView.append(text);
			}
		}
   }
  
  public TextDetectionResultListener(TextActivity activity) {
    this.activity = activity;
  }

}
