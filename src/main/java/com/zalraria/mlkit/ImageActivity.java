/*
 * Lets the user load a photo, either from the file the picker wrote or from a chosen URI, shows
 * it, and on a tap of btn_cloud sends it to the Firebase cloud image labeler, listing each
 * returned label with its confidence. onActivityResult fills the bitmap field and onClick reads
 * it, so labeling only starts once a picture has decoded. The result arrives on the main thread
 * through two anonymous listeners, which hide the progress indicator shown before the request and
 * then write either the labels or the error message into textView.
 */
package com.zalraria.mlkit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.PhotoPickerActivity;

import app.util.AppUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.common.PhotoUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.label.FirebaseVisionCloudImageLabelerOptions;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabel;

import java.util.List;

public class ImageActivity extends PhotoPickerActivity implements View.OnClickListener {
  public ImageView imageView;
  public TextView textView;
  public Bitmap bitmap;


  /**
   * Appends to whatever textView already holds; onClick clears it first, so each run shows only
   * its own labels. Each label adds its text line, its confidence line and a blank line; an empty
   * list leaves textView empty.
   */
  public static void showResults(ImageActivity activity, List<FirebaseVisionImageLabel> results) {
    for (FirebaseVisionImageLabel result : results) {
      activity.textView.append(result.getText() + "\n");
      activity.textView.append(result.getConfidence() + "\n\n");
    }
  }

  @Override
  public void onClick(View v) {
    // Cleared before the id and bitmap checks, so even a click that goes no further wipes the
    // previous result.
    textView.setText(null);

    int i = v.getId();
    if (i != R.id.btn_cloud) {
      return;
    }
    // bitmap is null until a decode in onActivityResult succeeds, and a later failed decode sets
    // it back to null, so the click then does nothing.
    if (bitmap == null) {
      return;
    }
    AppUtils.showProgress(this);
    // Confidence threshold handed to the labeler options; the range check that follows accepts it
    // because 0.7 lies within [0.0, 1.0].
    float confidenceThreshold = 0.7f;
    Preconditions.checkArgument(Float.compare(confidenceThreshold, 0.0f) >= 0 && Float.compare(confidenceThreshold, 1.0f) <= 0,
        "Confidence Threshold should be in range [0.0f, 1.0f].");
    FirebaseVisionCloudImageLabelerOptions options =
        new FirebaseVisionCloudImageLabelerOptions(confidenceThreshold, false, null);
    FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(bitmap);
    Task<List<FirebaseVisionImageLabel>> task =
        FirebaseVision.getInstance().getCloudImageLabeler(options).processImage(image);
    OnSuccessListener successListener =
        new OnSuccessListener() {
          @Override
          public void onSuccess(Object result) {
            // The raw listener type delivers an Object, so the task's
            // List<FirebaseVisionImageLabel> is cast back here.
            List<FirebaseVisionImageLabel> labels = (List<FirebaseVisionImageLabel>) result;
            AppUtils.dismissProgress();
            showResults(ImageActivity.this, labels);
          }
        };
    // Each listener calls AppUtils.dismissProgress() before touching the view, pairing with the
    // showProgress call above on either outcome.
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
    // A cancelled or failed pick returns early and leaves bitmap and the views as they were.
    if (resultCode != RESULT_OK) {
      return;
    }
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
        // When the URI resolves to a file path the file is decoded; otherwise the image is read
        // through the URI itself.
        String filePath = PhotoUtils.getFilePath(this, uri);
        if (filePath == null) {
          bitmap = PhotoUtils.decodeUri(photoFile, this, uri, imageView);
        } else {
          bitmap = PhotoUtils.decodeFile(photoFile, filePath, imageView);
        }
        // On a failed decode bitmap has already been overwritten with null, so btn_cloud stays
        // inactive until another image loads.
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

    // Reached only after a successful decode: the old result text is cleared and the new picture
    // is shown.
    textView.setText(null);
    imageView.setImageBitmap(bitmap);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cloud);
    textView = findViewById(R.id.text_view);
    imageView = findViewById(R.id.image_view);
    // Only btn_cloud is wired here, and onClick ignores every other id anyway.
    findViewById(R.id.btn_cloud).setOnClickListener(this);
  }
}
