package app.listeners;

import android.widget.Toast;

import b.b.b.a.i.e.k4;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zalraria.mlkit.MainActivity;
import com.zalraria.mlkit.R;

public class MainAdResultListener implements OnSuccessListener {

  public final MainActivity activity;

  @Override
  public void onSuccess(Object o) {
    b.b.c.n.d.h.b_2 result = (b.b.c.n.d.h.b_2) o;
    k4.m();
    // Writes only to textView2 and leaves textView untouched. Old text is cleared first.
    activity.textView2.setText(null);

    // With no blocks the not-found text is shown; otherwise the block texts are appended with no
    // separator.
    if (result.a().size() == 0) {
      activity.textView2.setText(R.string.error_not_found);
    } else {
      for (b.b.c.n.d.h.b_2.d_2 block : result.a()) {
        String text2 = block.a();
        activity.textView2.append(text2);
        // The toast is shown once for each appended block.
        Toast.makeText(activity, "AHORA CARGUE LA FOTO DEL ANUNCIO", Toast.LENGTH_SHORT).show();
      }
    }
  }



  public MainAdResultListener(MainActivity activity) {
		this.activity = activity;
  }
}
