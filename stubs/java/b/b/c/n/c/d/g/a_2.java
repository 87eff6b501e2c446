// Stand-in for ML Kit translate's listener on the download settings fetch
// (firebase-ml-natural-language-translate is not served on Maven Central): logs how it ended.
package b.b.c.n.c.d.g;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class a_2 implements OnCompleteListener<Void> {
  public final b_2 downloadSource;

  public a_2(b_2 downloadSource) {
    this.downloadSource = downloadSource;
  }

  @Override
  public void onComplete(Task<Void> task) {
    Log.d("TranslateDownloadSource", task.isSuccessful()
        ? "Download settings fetched" : "Download settings fetch failed: " + task.getException());
  }
}
