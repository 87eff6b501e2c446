// Stand-in for the shaded ML Kit translate logger: no telemetry transport exists here, so each
// event is one Logcat line.
package b.b.b.a.i.j;

import android.util.Log;

public class q3 {
  public void b(f0.a_2 event, l2 eventName) {
    Log.d("MlKitTranslateLog", eventName + " " + event.l());
  }
}
