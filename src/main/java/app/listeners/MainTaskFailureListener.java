package app.listeners;

import app.util.AppUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.zalraria.mlkit.MainActivity;

public class MainTaskFailureListener implements OnFailureListener {

  public final MainActivity activity;
  @Override
  public void onFailure(Exception e) {
    // AppUtils.dismissProgress() runs first on every failure; the stack trace only goes to the log.
    AppUtils.dismissProgress();
    e.printStackTrace();
  }

  public MainTaskFailureListener(MainActivity activity) {
    this.activity = activity;
  }

}
