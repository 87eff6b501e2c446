package app.listeners;

import b.b.b.a.i.e.k4;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zalraria.mlkit.MainActivity;
import com.zalraria.mlkit.R;

public class MainDetectionResultListener implements OnSuccessListener {

  public final MainActivity activity;

  @Override
  public void onSuccess(Object o) {
		b.b.c.n.d.h.b_2 result = (b.b.c.n.d.h.b_2) o;
		k4.m();
		// Clears the previous result so old blocks don't remain.
		activity.textView.setText(null);

		// With no blocks the not-found text is shown; otherwise each block's text is appended with
		// no separator.
		if (result.a().size() == 0) {
			activity.textView.setText(R.string.error_not_found);
		} else {
			for (b.b.c.n.d.h.b_2.d_2 block : result.a()) {
				String text = block.a();
				activity.textView.append(text);
			}
		}
   }
  
  public MainDetectionResultListener(MainActivity activity) {
    this.activity = activity;
  }

  
}
