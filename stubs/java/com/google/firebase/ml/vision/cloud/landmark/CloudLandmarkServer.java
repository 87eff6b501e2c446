/*
 * Detects landmarks in-process, unlike the Cloud Vision service, which recognises them on its own
 * servers: the picture's 8x8 average hash is compared with the hashes of the reference pictures
 * listed in landmarks/index.txt on the class path. Confidence is the share of equal hash bits, so
 * 60 of 64 equal bits gives 0.9375. Only scores from 0.85 up come back, best first.
 */
package com.google.firebase.ml.vision.cloud.landmark;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.ml.vision.common.FirebaseVisionLatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Cloud Vision server's landmark detection: the picture is matched against the
 * named reference pictures listed in landmarks/index.txt on the class path (file, name, latitude,
 * longitude) by an 8x8 average hash; the confidence is the share of equal hash bits, and only
 * references at least MIN_SIMILARITY alike are returned, best first.
 */
public class CloudLandmarkServer {

  private static final float MIN_SIMILARITY = 0.85f;

  private static List<Reference> references;

  private static class Reference {
    final String name;
    final FirebaseVisionLatLng location;
    final long hash;

    Reference(String name, FirebaseVisionLatLng location, long hash) {
      this.name = name;
      this.location = location;
      this.hash = hash;
    }
  }

  public static List<FirebaseVisionCloudLandmark> detect(Bitmap bitmap, int maxResults)
      throws IOException {
    long hash = averageHash(bitmap);
    List<FirebaseVisionCloudLandmark> found = new ArrayList<>();
    for (Reference reference : references()) {
      float similarity = 1f - Long.bitCount(hash ^ reference.hash) / 64f;
      if (similarity >= MIN_SIMILARITY) {
        found.add(new FirebaseVisionCloudLandmark(reference.name, similarity,
            Collections.singletonList(reference.location)));
      }
    }
    Collections.sort(found, new Comparator<FirebaseVisionCloudLandmark>() {
      @Override
      public int compare(FirebaseVisionCloudLandmark x, FirebaseVisionCloudLandmark y) {
        return Float.compare(y.getConfidence(), x.getConfidence());
      }
    });
    return found.size() > maxResults ? found.subList(0, maxResults) : found;
  }

  private static synchronized List<Reference> references() throws IOException {
    if (references == null) {
      List<Reference> loaded = new ArrayList<>();
      BufferedReader index = new BufferedReader(
          new InputStreamReader(open("landmarks/index.txt"), StandardCharsets.UTF_8));
      try {
        String line;
        while ((line = index.readLine()) != null) {
          if (line.trim().isEmpty() || line.startsWith("#")) {
            continue;
          }
          String[] parts = line.split("\\|");
          InputStream picture = open("landmarks/" + parts[0].trim());
          Bitmap bitmap;
          try {
            bitmap = BitmapFactory.decodeStream(picture);
          } finally {
            picture.close();
          }
          loaded.add(new Reference(parts[1].trim(),
              new FirebaseVisionLatLng(Double.parseDouble(parts[2].trim()),
                  Double.parseDouble(parts[3].trim())),
              averageHash(bitmap)));
        }
      } finally {
        index.close();
      }
      references = loaded;
    }
    return references;
  }

  private static InputStream open(String name) throws IOException {
    InputStream in = CloudLandmarkServer.class.getClassLoader().getResourceAsStream(name);
    if (in == null) {
      throw new IOException("Missing landmark reference " + name);
    }
    return in;
  }

  /** One bit per cell of an 8x8 grid: set when the cell's mean brightness is above the picture's. */
  private static long averageHash(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    double[] sums = new double[64];
    int[] counts = new int[64];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int pixel = pixels[y * width + x];
        int cell = (y * 8 / height) * 8 + x * 8 / width;
        sums[cell] += 0.299 * ((pixel >> 16) & 0xFF) + 0.587 * ((pixel >> 8) & 0xFF) + 0.114 * (pixel & 0xFF);
        counts[cell]++;
      }
    }
    double mean = 0;
    for (int cell = 0; cell < 64; cell++) {
      sums[cell] /= Math.max(1, counts[cell]);
      mean += sums[cell] / 64;
    }
    long hash = 0;
    for (int cell = 0; cell < 64; cell++) {
      if (sums[cell] > mean) {
        hash |= 1L << cell;
      }
    }
    return hash;
  }
}
