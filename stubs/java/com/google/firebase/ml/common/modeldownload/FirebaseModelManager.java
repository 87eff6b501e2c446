package com.google.firebase.ml.common.modeldownload;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.vision.automl.FirebaseAutoMLRemoteModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import mlkit.MlKitContext;

/**
 * Stand-in for Firebase ML's model manager. The model server is the class path folder
 * firebase-ml-models/automl/NAME/ (manifest.json and the labels and model files it names); a
 * download copies those files into the app's storage once the conditions hold: with requireWifi
 * it waits for the default network to be Wi-Fi (as ConnectivityManager reports it).
 */
public class FirebaseModelManager {

  private static final String SERVER = "firebase-ml-models/automl/";
  private static final Executor DOWNLOADS = Executors.newSingleThreadExecutor();

  private final Context context;

  private FirebaseModelManager(Context context) {
    this.context = context;
  }

  public static FirebaseModelManager getInstance() {
    // A new manager on every call, whereas Firebase ML returns one shared instance for the default
    // app; here only the static executor is shared.
    return new FirebaseModelManager(MlKitContext.getInstance().getApplicationContext());
  }

  /** Where a downloaded model's files are kept. */
  public File getModelDirectory(FirebaseAutoMLRemoteModel model) {
    return new File(new File(context.getFilesDir(), "automl_models"), model.getModelName());
  }

  public Task<Boolean> isModelDownloaded(FirebaseAutoMLRemoteModel model) {
    return Tasks.forResult(getModelDirectory(model).isDirectory());
  }

  public Task<Void> download(final FirebaseAutoMLRemoteModel model,
      FirebaseModelDownloadConditions conditions) {
    final TaskCompletionSource<Void> result = new TaskCompletionSource<>();
    final ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
    NetworkCapabilities current = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
    // Only Wi-Fi is checked; charging and idle conditions are ignored here, while Firebase ML also
    // waits for them.
    if (!conditions.isWifiRequired() || isWifi(current)) {
      fetch(model, result);
    } else {
      // The download waits until the default network is Wi-Fi.
      connectivity.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
          if (isWifi(capabilities)) {
            connectivity.unregisterNetworkCallback(this);
            fetch(model, result);
          }
        }
      });
    }
    return result.getTask();
  }

  private static boolean isWifi(NetworkCapabilities capabilities) {
    return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
  }

  private void fetch(final FirebaseAutoMLRemoteModel model, final TaskCompletionSource<Void> result) {
    DOWNLOADS.execute(() -> {
      File dir = getModelDirectory(model);
      try {
        if (!dir.isDirectory()) {
          // Files go to a side folder first, so the model shows as downloaded only when complete.
          File part = new File(dir.getPath() + ".part");
          part.mkdirs();
          String source = SERVER + model.getModelName() + "/";
          byte[] manifest = fetchFile(source + "manifest.json", new File(part, "manifest.json"));
          JSONObject json = new JSONObject(new String(manifest, StandardCharsets.UTF_8));
          fetchFile(source + json.getString("labelsFile"), new File(part, json.getString("labelsFile")));
          fetchFile(source + json.getString("modelFile"), new File(part, json.getString("modelFile")));
          if (!part.renameTo(dir)) {
            throw new IOException("cannot move the model into " + dir);
          }
        }
        result.setResult(null);
      } catch (IOException | JSONException e) {
        result.setException(new FirebaseMLException(
            "Failed to download the model " + model.getModelName() + ": " + e.getMessage()));
      }
    });
  }

  private static byte[] fetchFile(String resource, File target) throws IOException {
    ClassLoader loader = FirebaseModelManager.class.getClassLoader();
    try (InputStream in = loader.getResourceAsStream(resource)) {
      if (in == null) {
        throw new IOException("not found on the model server: " + resource);
      }
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        bytes.write(buffer, 0, n);
      }
      try (FileOutputStream out = new FileOutputStream(target)) {
        bytes.writeTo(out);
      }
      return bytes.toByteArray();
    }
  }
}
