package app.listeners;

import b.b.b.a.i.e.k4;

import com.google.android.gms.tasks.OnFailureListener;
import com.zalraria.mlkit.MainActivity;

public class MainTaskFailureListener implements OnFailureListener {

  public final MainActivity activity;
  @Override
  public void onFailure(Exception e) {
    // k4.m() runs first on every failure; the stack trace only goes to the log.
    k4.m();
    e.printStackTrace();
  }

  public MainTaskFailureListener(MainActivity activity) {
    this.activity = activity;
  }

}
