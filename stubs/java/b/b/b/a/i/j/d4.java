// Stand-in for the shaded ML Kit translate model file store: where the downloaded model file of
// each (non-English) language lives in app storage.
package b.b.b.a.i.j;

import android.content.Context;

import java.io.File;

public class d4 {
  public final Context context;

  public d4(Context context) {
    this.context = context;
  }

  public File a(String languageCode) {
    return new File(new File(context.getFilesDir(), "mlkit_translate_models"), languageCode + ".dict");
  }
}
