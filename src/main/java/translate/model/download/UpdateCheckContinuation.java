package translate.model.download;

import b.b.b.a.i.e.k4;
import b.b.b.a.i.j.n4;
import b.b.b.a.i.j.z3;
import b.b.b.a.o.i0;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks for model updates and starts a download when the model file is missing or the stored
 * model hash differs from the latest one.
 */
public final class UpdateCheckContinuation implements b.b.b.a.o.b_2 {
  public final ModelLoader loader;

  public final b.b.c.n.a.c.c_2 downloadOptions;

  public UpdateCheckContinuation(ModelLoader loader, b.b.c.n.a.c.c_2 downloadOptions) {
    this.loader = loader;
    this.downloadOptions = downloadOptions;
  }

  @Override
  public final Object a(b.b.b.a.o.i t) {
    ModelLoader launcher = loader;
    b.b.c.n.a.c.c_2 modelOptions = downloadOptions;

    b.b.b.a.o.i result;
    // When d is set on the preceding task, this completes with null and skips the update check.
    if (((i0) t).d) {
      result = k4.u(null);
    } else {
      DownloadManager manager = launcher.manager;

      try {
        List<n4> metadata = manager.modelInfoRetriever.a(manager.context, manager.model);
        // Only the first entry is compared. An empty list throws IndexOutOfBoundsException, which
        // the catch below does not handle.
        n4 modelMetadata = ((ArrayList<n4>) metadata).get(0);

        boolean modelFileMissing = !manager.modelExists();
        if (modelFileMissing) {
          // This runs before the stored hash is read.
          manager.sharedPrefs.g(manager.model);
        }

        z3 prefs = manager.sharedPrefs;
        String storedHash;
        synchronized (prefs) {
          // For example, b_4 "x" and model name "m" give the key "current_model_hash_x_m". A
          // missing key reads as null, which counts as a new hash.
          storedHash =
              prefs.a()
                  .getString(
                      String.format(
                          "current_model_hash_%s_%s", prefs.b_4, manager.model.b()),
                      null);
        }
        boolean newModelHash = !modelMetadata.c.equals(storedHash);

        // A download runs only when the file is missing or the hash differs. Otherwise modelInfos
        // is set to null.
        if (!modelFileMissing && !newModelHash) {
          metadata = null;
        }
        manager.modelInfos = metadata;

        if (metadata != null && !metadata.isEmpty()) {
          // Each download gets a new task source and the latest options.
          manager.downloadTaskSource = new b.b.b.a.o.j<>();
          manager.downloadConditions = modelOptions;
          return manager.startDownload();
        } else {
          String modelName = String.valueOf(manager.model.a());
          DownloadManager.logger.b(
              "TranslateDLManager",
              modelName.length() != 0
                  ? "No model updates for model: ".concat(modelName)
                  : new String("No model updates for model: "));
          return k4.u(null);
        }
      } catch (b.b.c.n.a.a_2 e) {
        // Errors from the lookup become a failed task instead of propagating.
        result = k4.t(e);
      }
    }
    return result;
  }
}
