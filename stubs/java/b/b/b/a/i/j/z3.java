// Stand-in for the shaded ML Kit shared preferences of downloaded models: the stored model
// hashes under "current_model_hash_<persistence key>_<model name>".
package b.b.b.a.i.j;

import android.content.Context;
import android.content.SharedPreferences;

import b.b.c.n.a.c.e_2;

public class z3 {
  public final Context context;
  /** The persistence key of the app context. */
  public final String b_4 = "[DEFAULT]";

  public z3(Context context) {
    this.context = context;
  }

  public SharedPreferences a() {
    return context.getSharedPreferences("com.google.firebase.ml.internal", Context.MODE_PRIVATE);
  }

  /** Forgets the stored hash of the model. */
  public synchronized void g(e_2 model) {
    a().edit().remove(String.format("current_model_hash_%s_%s", b_4, model.b())).commit();
  }
}
