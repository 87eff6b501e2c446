// Stand-in for ML Kit's remote model manager interface (firebase-ml-common is not served on Maven
// Central): whether a model is downloaded, and downloading it under conditions.
package b.b.c.n.a.b.a;

import com.google.android.gms.tasks.Task;

import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import b.b.c.n.a.c.e_2;

public interface a_2 {
  Task a(e_2 model);

  Task b(e_2 model, FirebaseModelDownloadConditions conditions);
}
