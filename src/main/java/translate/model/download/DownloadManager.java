/*
 * Fetches the first file listed for one translate model. The file is streamed into a .part file
 * next to its final location while its SHA-256 is computed, and moved into place only when the
 * digest equals the listed hash. After the move, the hash is stored in shared preferences under a
 * per-model key. Factory makes one instance per model. The caller must set modelInfos and
 * downloadTaskSource before startDownload, and each outcome is reported both through that task and
 * through the status reporter.
 */
package translate.model.download;

import android.content.Context;

import b.b.b.a.i.j.d4;
import b.b.b.a.i.j.n4;
import b.b.b.a.i.j.q3;
import b.b.b.a.i.j.z3;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import com.google.firebase.ml.naturallanguage.translate.internal.ModelInfoRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import mlkit.common.MlKitException;
import translate.TranslateModelIdentity;

/**
 * Downloads the file of one translate model into app storage: the file the model info names is
 * fetched, its SHA-256 checked against the listed hash, and only then moved in place and its hash
 * stored. Each end of a download is reported as a download status.
 */
public class DownloadManager {
  public static final GmsLogger logger = new GmsLogger("TranslateDLManager", "");

  public final Context context;
  public final TranslateModelIdentity model;
  public final ModelInfoRetriever modelInfoRetriever;
  public final z3 sharedPrefs;
  public final d4 modelFiles;
  /**
   * Built from the analytics q3 and this manager's model, so every status it reports is tied to
   * this one model.
   */
  public final DownloadStatusReporter statusReporter;
  /** The model infos of the pending download; null when there is nothing to download. */
  public List<n4> modelInfos;
  /**
   * Must be set, and not yet completed, before startDownload. A TaskCompletionSource takes only
   * one result, so each download needs a fresh one.
   */
  public TaskCompletionSource<Boolean> downloadTaskSource;
  public FirebaseModelDownloadConditions downloadConditions;

  public DownloadManager(Context context, TranslateModelIdentity model, ModelInfoRetriever modelInfoRetriever,
      z3 sharedPrefs, d4 modelFiles, q3 analytics) {
    this.context = context;
    this.model = model;
    this.modelInfoRetriever = modelInfoRetriever;
    this.sharedPrefs = sharedPrefs;
    this.modelFiles = modelFiles;
    this.statusReporter = new DownloadStatusReporter(analytics, model);
  }

  public boolean modelExists() {
    // The model file's location is the same one startDownload moves the finished file to, so this
    // is true only after a verified download or an existing copy.
    return modelFiles.a(model.a()).exists();
  }

  /** Fetches the first listed file; the task gets true once it is in place. */
  public Task<Boolean> startDownload() {
    // Requires a non-empty modelInfos; only the first entry is fetched. All work happens on the
    // calling thread, so the returned task is already complete.
    n4 info = modelInfos.get(0);
    File target = modelFiles.a(model.a());
    // Writing to a .part file means an interrupted or rejected download never leaves a partial
    // file where modelExists would find it.
    File partial = new File(target.getPath() + ".part");
    logger.d("TranslateDLManager", "Downloading " + info.b);
    try {
      target.getParentFile().mkdirs();
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      try (InputStream in = info.b.openStream(); OutputStream out = new FileOutputStream(partial)) {
        byte[] buffer = new byte[8192];
        // Each chunk goes to the digest before the file, so the hash covers exactly the bytes
        // written.
        for (int n; (n = in.read(buffer)) != -1; ) {
          digest.update(buffer, 0, n);
          out.write(buffer, 0, n);
        }
      }
      StringBuilder hash = new StringBuilder();
      // %02x gives two lowercase hex digits per byte, 64 in all for SHA-256. A byte of -1 becomes
      // "ff".
      for (byte b : digest.digest()) {
        hash.append(String.format("%02x", b));
      }
      // equalsIgnoreCase lets the listed hash be written in either case.
      if (!hash.toString().equalsIgnoreCase(info.c)) {
        // A mismatch removes the .part file and completes the task with an exception, without
        // throwing.
        partial.delete();
        statusReporter.reportHttpError(9);
        downloadTaskSource.setException(new MlKitException(
            "The downloaded file of " + model.b() + " does not match its hash", 13));
        return downloadTaskSource.getTask();
      }
      // The hash is stored only after a successful rename. A failed rename is sent to the catch
      // block like any other I/O failure.
      if (!partial.renameTo(target)) {
        throw new IOException("Can not move the model file to " + target);
      }
      // Locks on the shared z3 instance so that edits from different managers do not overlap.
      // commit writes synchronously before the success is reported.
      synchronized (sharedPrefs) {
        sharedPrefs.a().edit()
            .putString(String.format("current_model_hash_%s_%s", sharedPrefs.b_4, model.b()), info.c)
            .commit();
      }
      // 0 is reported only after the file is in place and its hash is stored.
      statusReporter.reportHttpError(0);
      downloadTaskSource.setResult(true);
    } catch (IOException | NoSuchAlgorithmException e) {
      // Also used when the digest algorithm cannot be found. The .part file is removed so the next
      // attempt starts from an empty file.
      partial.delete();
      statusReporter.reportHttpError(7);
      downloadTaskSource.setException(new MlKitException("Model download failed: " + e, 13, e));
    }
    return downloadTaskSource.getTask();
  }

  /** Makes the download manager of each model loader. */
  public static class Factory {
    public final Context context;
    public final ModelInfoRetriever modelInfoRetriever;
    public final z3 sharedPrefs;
    public final d4 modelFiles;
    public final q3 analytics;

    public Factory(Context context, ModelInfoRetriever modelInfoRetriever, z3 sharedPrefs, d4 modelFiles,
        q3 analytics) {
      this.context = context;
      this.modelInfoRetriever = modelInfoRetriever;
      this.sharedPrefs = sharedPrefs;
      this.modelFiles = modelFiles;
      this.analytics = analytics;
    }

    /**
     * Each model gets its own manager and status reporter, but all of them share this factory's
     * context, retriever, z3, d4 and q3.
     */
    public DownloadManager create(TranslateModelIdentity model) {
      return new DownloadManager(context, model, modelInfoRetriever, sharedPrefs, modelFiles, analytics);
    }
  }
}
