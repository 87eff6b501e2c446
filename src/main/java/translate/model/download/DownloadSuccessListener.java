/*
 * Logs whether the base translate model is downloaded, once the model-exists check completes. The
 * task's Boolean result goes into an info message tagged BASE_TRANSLATE. That message is nested in
 * an event and sent to analytics as REMOTE_MODEL_IS_DOWNLOADED.
 */
package translate.model.download;

import b.b.b.a.i.j.f0;
import b.b.b.a.i.j.i0;
import b.b.b.a.i.j.l0;
import b.b.b.a.i.j.l2;
import b.b.b.a.i.j.q3;
import b.b.b.a.i.j.z7;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DownloadSuccessListener implements OnCompleteListener {

  public final ModelDownloadController controller;

  public DownloadSuccessListener(
      ModelDownloadController translateControllerImpl) {
    this.controller = translateControllerImpl;
  }

  @Override
  public final void onComplete(Task task) {
    ModelDownloadController controller = this.controller;

    // If the task failed, getResult throws, and a null result fails on unboxing. In both cases
    // nothing is logged.
    boolean isModelLoaded = (Boolean) task.getResult();

    q3 analytics = controller.analytics;
    f0.a_2 eventBuilder = f0.p();
    i0.a_2 infoBuilder = (i0.a_2) i0.zzms.j();
    l0.a_2 modelType = l0.a_2.BASE_TRANSLATE;
    if (infoBuilder.d) {
      infoBuilder.j();
      infoBuilder.d = false;
    }
    i0 info = (i0) infoBuilder.c;
    // BASE_TRANSLATE translate model
    i0.k(info, modelType);
    if (infoBuilder.d) {
      infoBuilder.j();
      infoBuilder.d = false;
    }
    i0 obj = (i0) infoBuilder.c;
    // Sets bit 2 of zzbo together with writing zzmr.
    obj.zzbo |= 2;
    obj.zzmr = isModelLoaded;
    i0 builtInfo = (i0) ((z7) infoBuilder.l());
    if (eventBuilder.d) {
      eventBuilder.j();
      eventBuilder.d = false;
    }
    f0.k((f0) eventBuilder.c, builtInfo);
    analytics.b(eventBuilder, l2.REMOTE_MODEL_IS_DOWNLOADED);
  }
}
