/*
 * Requests the models for a translator's source and target languages, under the given conditions,
 * from the translator's download controller. The returned task combines both requests.
 */
package translate.model.download;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import translate.TranslateModelIdentity;
import translate.Translator;

/**
 * Downloads the models of a translator's source and target languages under the given conditions;
 * the task completes when both are in place.
 */
public final class DownloadModelsTask implements Callable<Task<Void>> {
  public final Translator translator;
  public final FirebaseModelDownloadConditions conditions;

  public DownloadModelsTask(Translator translator, FirebaseModelDownloadConditions conditions) {
    this.translator = translator;
    this.conditions = conditions;
  }

  @Override
  public Task<Void> call() {
    // The controller is taken from the provider only when the task runs. Creating this task or the
    // Translator does not build it.
    ModelDownloadController controller = translator.modelProvider.get();
    List<Task<?>> downloads = new ArrayList<>();
    // Source first, then target. When the two languages are equal, the same model is requested
    // twice.
    for (int language : new int[] {translator.options.getSourceLanguage(), translator.options.getTargetLanguage()}) {
      downloads.add(controller.b(new TranslateModelIdentity(language, null), conditions));
    }
    // whenAll fails if either request fails and succeeds only when both succeed. Its result
    // carries no value.
    return Tasks.whenAll(downloads);
  }
}
