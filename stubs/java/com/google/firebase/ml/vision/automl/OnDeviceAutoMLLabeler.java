/*
 * The constructor reads the manifest, labels and model text from the app's assets or from a plain
 * file path, with the labels and model files taken from the manifest's own folder. label() then
 * votes over a grid of pixels and returns the labels that reach the threshold, most confident
 * first.
 */
package com.google.firebase.ml.vision.automl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.firebase_ml.VisionService;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.vision.automl.internal.AutoMLImageLabeler;
import com.google.firebase.ml.vision.automl.internal.ModelOptions;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the on-device AutoML image labeling module. It loads the model that manifest.json
 * names ("labelsFile": one label per line; "modelFile"). No TFLite runs here: the model file is a
 * plain text format, "radius N" and then one "R G B" reference colour per label, in the labels'
 * order. Each sampled pixel counts for the label whose colour is nearest, if within the radius
 * (RGB distance); a label's confidence is the share of the picture's pixels counted for it.
 */
public class OnDeviceAutoMLLabeler extends Binder implements AutoMLImageLabeler {

  /** The picture is sampled on a grid of at most this many points per side. */
  private static final int GRID = 128;

  private final List<String> labels = new ArrayList<>();
  private final List<int[]> colours = new ArrayList<>();
  private int radius;
  private final float confidenceThreshold;

  public OnDeviceAutoMLLabeler(VisionService service, ModelOptions options)
      throws FirebaseMLException {
    confidenceThreshold = options.getConfidenceThreshold();
    Context context = service.getContext();
    boolean asset = options.getAssetFilePath() != null;
    String manifestPath = asset ? options.getAssetFilePath() : options.getFilePath();
    String dir = manifestPath.substring(0, manifestPath.lastIndexOf('/') + 1);
    try {
      JSONObject manifest = new JSONObject(read(context, asset, manifestPath));
      for (String line : read(context, asset, dir + manifest.getString("labelsFile")).split("\n")) {
        if (!line.trim().isEmpty()) {
          labels.add(line.trim());
        }
      }
      for (String line : read(context, asset, dir + manifest.getString("modelFile")).split("\n")) {
        String[] fields = line.trim().split("\\s+");
        if (fields[0].isEmpty() || fields[0].startsWith("#")) {
          continue;
        }
        if (fields[0].equals("radius")) {
          radius = Integer.parseInt(fields[1]);
        } else {
          colours.add(new int[] {
              Integer.parseInt(fields[0]), Integer.parseInt(fields[1]), Integer.parseInt(fields[2])});
        }
      }
    } catch (IOException | JSONException | RuntimeException e) {
      throw new FirebaseMLException("Cannot load the AutoML model " + manifestPath + ": " + e);
    }
  }

  private static String read(Context context, boolean asset, String path) throws IOException {
    try (InputStream in = asset ? context.getAssets().open(path) : new FileInputStream(path)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
  }

  @Override
  public List<FirebaseVisionImageLabel> label(IObjectWrapper bitmapWrapper) {
    Bitmap bitmap = (Bitmap) ObjectWrapper.unwrap(bitmapWrapper);
    int stepX = Math.max(1, bitmap.getWidth() / GRID);
    int stepY = Math.max(1, bitmap.getHeight() / GRID);
    int[] votes = new int[colours.size()];
    int total = 0;
    for (int y = 0; y < bitmap.getHeight(); y += stepY) {
      for (int x = 0; x < bitmap.getWidth(); x += stepX) {
        int pixel = bitmap.getPixel(x, y);
        total++;
        int nearest = -1;
        long best = (long) radius * radius;
        for (int i = 0; i < colours.size(); i++) {
          int[] c = colours.get(i);
          long dr = Color.red(pixel) - c[0];
          long dg = Color.green(pixel) - c[1];
          long db = Color.blue(pixel) - c[2];
          long distance = dr * dr + dg * dg + db * db;
          if (distance <= best) {
            best = distance;
            nearest = i;
          }
        }
        if (nearest >= 0) {
          votes[nearest]++;
        }
      }
    }
    List<FirebaseVisionImageLabel> result = new ArrayList<>();
    for (int i = 0; i < votes.length; i++) {
      float confidence = total == 0 ? 0f : votes[i] / (float) total;
      if (confidence >= confidenceThreshold) {
        result.add(new FirebaseVisionImageLabel(labels.get(i), confidence));
      }
    }
    Collections.sort(result, (a, b) -> Float.compare(b.getConfidence(), a.getConfidence()));
    return result;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }
}
