/*
 * Loads a picture through the same picker flow and, as soon as it decodes, shows it and sends it
 * to the Firebase cloud landmark detector without any button press. detectLandmarks shows a
 * progress indicator, starts the request, and registers main-thread listeners that hide the
 * indicator and print each landmark with its confidence and coordinates, a fixed error string when
 * nothing is found, or the failure message. Here the bitmap lives only in a local variable, so
 * nothing is kept between picks.
 */
package com.zalraria.mlkit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.PhotoPickerActivity;

import app.util.AppUtils;

import com.google.android.gms.internal.common.PhotoUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.cloud.FirebaseVisionCloudDetectorOptions;
import com.google.firebase.ml.vision.cloud.landmark.FirebaseVisionCloudLandmark;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionLatLng;

import java.util.List;

public class LandmarkActivity extends PhotoPickerActivity {
  public ImageView imageView;
  public TextView textView;

  /**
   * Each call starts a new cloud request; listeners of earlier requests still in flight also write
   * into textView when they finish.
   */
  public final void detectLandmarks(Bitmap bitmap) {
    AppUtils.showProgress(this);
    FirebaseVisionCloudDetectorOptions options =
        new FirebaseVisionCloudDetectorOptions(5, 2, false, null);
    FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(bitmap);
    Task<List<FirebaseVisionCloudLandmark>> task =
        FirebaseVision.getInstance().getVisionCloudLandmarkDetector(options).detectInImage(image);
    OnSuccessListener successListener =
        new OnSuccessListener() {
          @Override
          public void onSuccess(Object result) {
            // The raw listener type delivers an Object, so the task's landmark list is cast back
            // here.
            List<FirebaseVisionCloudLandmark> landmarks =
                (List<FirebaseVisionCloudLandmark>) result;
            AppUtils.dismissProgress();
            StringBuilder landmarkReturn = new StringBuilder();

            // Each landmark adds a name line, a confidence line, one latitude,longitude line per
            // reported location, and a blank separator line.
            for (FirebaseVisionCloudLandmark landmark : landmarks) {
              String landmarkName = landmark.getLandmark();
              float landmarkConfidence = landmark.getConfidence();

              landmarkReturn.append("Landmark: " + landmarkName + "\n");
              landmarkReturn.append("Confidence: " + landmarkConfidence + "\n");
              for (FirebaseVisionLatLng location : landmark.getLocations()) {
                landmarkReturn.append(
                    "Location: " + location.getLatitude() + "," + location.getLongitude() + "\n");
              }
              landmarkReturn.append("\n");
            }
            // The builder can be empty only when the list was empty, since every landmark appends
            // at least its name and confidence lines; R.string.error_detect is shown in that case.
            if ("".equals(landmarkReturn.toString())) {
              textView.setText(R.string.error_detect);
            } else {
              textView.setText(landmarkReturn.toString());
            }
          }
        };
    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
    OnFailureListener failureListener =
        new OnFailureListener() {
          @Override
          public void onFailure(Exception e) {
            AppUtils.dismissProgress();
            textView.setText(e.getMessage());
          }
        };
    task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) {
      return;
    }
    Bitmap bitmap;
    switch (requestCode) {
      // image stored in photoFile
      case 104:
        bitmap = PhotoUtils.decodeFile(photoFile, photoFile.getPath(), imageView);
        // bitmap is local, so a failed decode simply ends here without touching the views or
        // starting detection.
        if (bitmap == null) {
          return;
        }
        break;

      // image picked by URI
      case 103:
        Uri uri = data.getData();
        // When the URI resolves to a file path the file is decoded; otherwise the image is read
        // through the URI itself.
        String filePath = PhotoUtils.getFilePath(this, uri);
        if (filePath == null) {
          bitmap = PhotoUtils.decodeUri(photoFile, this, uri, imageView);
        } else {
          bitmap = PhotoUtils.decodeFile(photoFile, filePath, imageView);
        }
        if (bitmap == null) {
          return;
        }
        break;
      case 101:
      case 102:
        // These two codes re-enter the base class permission flow and return before any view is
        // touched.
        requestPermissionsAndRun(requestCode);
        return;

      default:
        return;
    }

    // Clears the previous landmarks, shows the new picture, then starts detection on it.
    textView.setText(null);
    imageView.setImageBitmap(bitmap);
    detectLandmarks(bitmap);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // No click listener is attached; detection is driven only by onActivityResult.
    setContentView(R.layout.activity_device);
    textView = findViewById(R.id.text_view);
    imageView = findViewById(R.id.image_view);
  }
}
