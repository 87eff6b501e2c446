package app.listeners;

import app.util.AppUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.zalraria.mlkit.TextActivity;

public class TextFailureListener implements OnFailureListener {

	public final TextActivity activity;

	@Override
	public void onFailure(Exception e) {
		// AppUtils.dismissProgress() runs first on every failure; the stack trace only goes to the log.
		AppUtils.dismissProgress();
		e.printStackTrace();
	}

	public TextFailureListener(TextActivity activity) {
		this.activity = activity;
	}

}
