package com.google.firebase.ml.vision.label;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Cloud Vision server's label detection: the labels are the names of the
 * picture's dominant colours (each pixel counts for the nearest colour of a small named palette),
 * the confidence is the colour's share of the pixels, and shares under the threshold are dropped.
 */
public class CloudImageLabelingServer implements FirebaseVisionImageLabeler.Engine {

  private static final String[] NAMES = {
    "Black", "White", "Gray", "Red", "Orange", "Yellow",
    "Green", "Cyan", "Blue", "Purple", "Pink", "Brown"
  };
  private static final int[] COLOURS = {
    0x000000, 0xFFFFFF, 0x808080, 0xFF0000, 0xFF8000, 0xFFFF00,
    0x00A000, 0x00FFFF, 0x0000FF, 0x800080, 0xFFC0CB, 0x8B4513
  };

  private final float confidenceThreshold;

  public CloudImageLabelingServer(float confidenceThreshold) {
    this.confidenceThreshold = confidenceThreshold;
  }

  @Override
  public List<FirebaseVisionImageLabel> label(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    int[] counts = new int[COLOURS.length];
    for (int pixel : pixels) {
      counts[nearest(pixel)]++;
    }
    List<FirebaseVisionImageLabel> labels = new ArrayList<>();
    for (int c = 0; c < COLOURS.length; c++) {
      float share = (float) counts[c] / pixels.length;
      if (counts[c] > 0 && share >= confidenceThreshold) {
        labels.add(new FirebaseVisionImageLabel(NAMES[c], share));
      }
    }
    Collections.sort(labels, new Comparator<FirebaseVisionImageLabel>() {
      @Override
      public int compare(FirebaseVisionImageLabel x, FirebaseVisionImageLabel y) {
        return Float.compare(y.getConfidence(), x.getConfidence());
      }
    });
    return labels;
  }

  private static int nearest(int pixel) {
    int best = 0;
    long bestDistance = Long.MAX_VALUE;
    for (int c = 0; c < COLOURS.length; c++) {
      long dr = ((pixel >> 16) & 0xFF) - ((COLOURS[c] >> 16) & 0xFF);
      long dg = ((pixel >> 8) & 0xFF) - ((COLOURS[c] >> 8) & 0xFF);
      long db = (pixel & 0xFF) - (COLOURS[c] & 0xFF);
      long distance = dr * dr + dg * dg + db * db;
      if (distance < bestDistance) {
        bestDistance = distance;
        best = c;
      }
    }
    return best;
  }
}
