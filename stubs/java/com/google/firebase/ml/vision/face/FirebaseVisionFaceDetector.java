package com.google.firebase.ml.vision.face;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

/**
 * Stand-in for Firebase ML Vision's face detector. OpenCV (org.openpnp:opencv) finds the faces
 * with the Haar cascades of Debian's opencv-data; faces narrower than the minimum face size share
 * of the picture width are not looked for. When classification is asked for, each face is scaled
 * to FACE pixels and the smile cascade (lower half) and the eye cascade (each upper quarter) give
 * its probabilities: n / (n + threshold), n being the strongest detection's neighbour count, so
 * more than `threshold` neighbours reads as above 0.5. Detection runs on a worker thread.
 */
public class FirebaseVisionFaceDetector {

  private static final String CASCADES = "/usr/share/opencv4/haarcascades/";
  private static final int FACE = 200;
  private static final int SMILE_THRESHOLD = 20;
  private static final int EYE_THRESHOLD = 10;
  private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

  // Loaded on the first detection, then used on the EXECUTOR thread only.
  private static CascadeClassifier faceCascade;
  private static CascadeClassifier smileCascade;
  private static CascadeClassifier eyeCascade;

  private final FirebaseVisionFaceDetectorOptions options;

  public FirebaseVisionFaceDetector(FirebaseVisionFaceDetectorOptions options) {
    this.options = options;
  }

  public Task<List<FirebaseVisionFace>> detectInImage(FirebaseVisionImage image) {
    TaskCompletionSource<List<FirebaseVisionFace>> source = new TaskCompletionSource<>();
    EXECUTOR.execute(() -> {
      try {
        source.setResult(detect(image.getBitmap()));
      } catch (RuntimeException e) {
        source.setException(e);
      }
    });
    return source.getTask();
  }

  private List<FirebaseVisionFace> detect(Bitmap bitmap) {
    if (faceCascade == null) {
      nu.pattern.OpenCV.loadLocally();
      faceCascade = new CascadeClassifier(CASCADES + "haarcascade_frontalface_default.xml");
      smileCascade = new CascadeClassifier(CASCADES + "haarcascade_smile.xml");
      eyeCascade = new CascadeClassifier(CASCADES + "haarcascade_eye.xml");
    }
    Mat gray = grayscale(bitmap);
    // ACCURATE scans finer scale steps, which gives every face about twice as many neighbours;
    // a face needs that many neighbouring hits to count.
    boolean accurate = options.performanceMode == FirebaseVisionFaceDetectorOptions.ACCURATE;
    int minWidth = (int) Math.ceil(options.minFaceSize * bitmap.getWidth());
    MatOfRect found = new MatOfRect();
    faceCascade.detectMultiScale(gray, found, accurate ? 1.05 : 1.1, accurate ? 15 : 8, 0,
        new Size(minWidth, minWidth), new Size());

    List<FirebaseVisionFace> faces = new ArrayList<>();
    for (Rect box : found.toArray()) {
      if (options.classificationMode != FirebaseVisionFaceDetectorOptions.ALL_CLASSIFICATIONS) {
        faces.add(new FirebaseVisionFace(-1f, -1f, -1f));
        continue;
      }
      Mat face = new Mat();
      Imgproc.resize(gray.submat(box), face, new Size(FACE, FACE));
      float smiling = probability(smileCascade, face.submat(new Rect(0, FACE / 2, FACE, FACE / 2)),
          SMILE_THRESHOLD);
      // The face's left eye is on the right of the picture.
      float leftEye = probability(eyeCascade, face.submat(new Rect(FACE / 2, 0, FACE / 2, FACE / 2)),
          EYE_THRESHOLD);
      float rightEye = probability(eyeCascade, face.submat(new Rect(0, 0, FACE / 2, FACE / 2)),
          EYE_THRESHOLD);
      faces.add(new FirebaseVisionFace(smiling, leftEye, rightEye));
    }
    return faces;
  }

  private static float probability(CascadeClassifier cascade, Mat region, int threshold) {
    MatOfRect found = new MatOfRect();
    MatOfInt neighbours = new MatOfInt();
    cascade.detectMultiScale2(region, found, neighbours, 1.1, 1, 0, new Size(), new Size());
    int strongest = 0;
    for (int n : neighbours.toArray()) {
      strongest = Math.max(strongest, n);
    }
    return strongest / (float) (strongest + threshold);
  }

  private static Mat grayscale(Bitmap bitmap) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    byte[] gray = new byte[pixels.length];
    for (int i = 0; i < pixels.length; i++) {
      int p = pixels[i];
      gray[i] = (byte) ((299 * ((p >> 16) & 0xff) + 587 * ((p >> 8) & 0xff) + 114 * (p & 0xff)) / 1000);
    }
    Mat mat = new Mat(height, width, CvType.CV_8UC1);
    mat.put(0, 0, gray);
    return mat;
  }
}
