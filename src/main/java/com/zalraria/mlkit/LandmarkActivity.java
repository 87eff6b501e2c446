package com.zalraria.mlkit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.PhotoPickerActivity;

import b.b.b.a.i.e.k4;
import b.b.c.n.d.e.c_2;

import com.google.android.gms.internal.common.PhotoUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.List;

public class LandmarkActivity extends PhotoPickerActivity {
  public ImageView imageView;
  public TextView textView;

  /**
   * Detection runs asynchronously on the given bitmap. Text appears later, from the listeners,
   * after onActivityResult has returned.
   */
  public final void detectLandmarks(Bitmap bitmap) {
    k4.B(this);
    b.b.c.n.d.d.a_2 options = new b.b.c.n.d.d.a_2(5, 2, false, null);
    FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(bitmap);
    Task<List<b.b.c.n.d.d.b.a_2>> task =
        b.b.c.n.d.d.b.b_2.f(FirebaseVision.getInstance().app, options).e(image);
    OnSuccessListener successListener =
        new OnSuccessListener() {
          @Override
          public void onSuccess(Object result) {
            List<b.b.c.n.d.d.b.a_2> landmarks = (List<b.b.c.n.d.d.b.a_2>) result;
            k4.m();
            StringBuilder landmarkReturn = new StringBuilder();

            // Each landmark adds a name line, a confidence line, one line per location, and a
            // blank separator line.
            for (b.b.c.n.d.d.b.a_2 landmark : landmarks) {
              String landmarkName = landmark.a;
              float landmarkConfidence = landmark.c;

              landmarkReturn.append("Landmark: " + landmarkName + "\n");
              landmarkReturn.append("Confidence: " + landmarkConfidence + "\n");
              for (c_2 location : landmark.d) {
                landmarkReturn.append("Location: " + location.a + "," + location.b + "\n");
              }
              landmarkReturn.append("\n");
            }
            // An empty list builds an empty string, so the error string is shown instead of blank
            // text.
            if ("".equals(landmarkReturn.toString())) {
              textView.setText(R.string.error_detect);
            } else {
              textView.setText(landmarkReturn.toString());
            }
          }
        };
    Task<List<b.b.c.n.d.d.b.a_2>> detectTask = task;
    detectTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
    OnFailureListener failureListener =
        new OnFailureListener() {
          @Override
          public void onFailure(Exception e) {
            k4.m();
            // setText with a null message leaves the view empty.
            textView.setText(e.getMessage());
          }
        };
    detectTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) {
      return;
    }
    // The bitmap is local and not kept, so each new image starts a fresh detection.
    Bitmap bitmap;
    switch (requestCode) {
      // image stored in photoFile
      case 104:
        bitmap = PhotoUtils.decodeFile(photoFile, photoFile.getPath(), imageView);
        if (bitmap == null) {
          return;
        }
        break;

      // image picked by URI
      case 103:
        Uri uri = data.getData();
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
        requestPermissionsAndRun(requestCode);
        return;

      default:
        return;
    }

    // The old text is cleared and the new image shown before detection starts. The listeners fill
    // in the text later.
    textView.setText(null);
    imageView.setImageBitmap(bitmap);
    detectLandmarks(bitmap);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_device);
    textView = findViewById(R.id.text_view);
    imageView = findViewById(R.id.image_view);
  }
}
