package com.zalraria.mlkit;

import a.b.k.r;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.PhotoPickerActivity;

import b.b.b.a.i.e.k4;
import b.b.b.a.o.e_2;
import b.b.b.a.o.f;
import b.b.b.a.o.i;
import b.b.b.a.o.i0;
import b.b.b.a.o.k;
import b.b.c.n.d.g.b_2;
import b.b.c.n.d.g.c_2;

import java.util.List;

public class ImageActivity extends PhotoPickerActivity implements View.OnClickListener {
  public ImageView imageView;
  public TextView textView;
  public Bitmap bitmap;


  /**
   * Writes two lines per result, then a blank line. An empty list leaves the view as onClick
   * cleared it.
   */
  public static void showResults(ImageActivity activity, List<b_2> results) {
    for (b_2 result : results) {
      activity.textView.append(result.b_4 + "\n");
      activity.textView.append(result.c + "\n\n");
    }
  }

  @Override
  public void onClick(View v) {
    // Output is cleared before the id and bitmap checks, so even an ignored click wipes earlier
    // results.
    textView.setText(null);

    int i = v.getId();
    if (i != R.id.btn_cloud) {
      return;
    }
    if (bitmap == null) {
      return;
    }
    k4.B(this);
    float confidenceThreshold = 0.7f;
    // With the fixed 0.7 this range check always passes. It only matters if the value is made
    // variable.
    r.f(Float.compare(confidenceThreshold, 0.0f) >= 0 && Float.compare(confidenceThreshold, 1.0f) <= 0,
        "Confidence Threshold should be in range [0.0f, 1.0f].");
    b.b.c.n.d.g.a_2 options = new b.b.c.n.d.g.a_2(confidenceThreshold, false, null);
    b.b.c.n.d.e.a_2 image = new b.b.c.n.d.e.a_2(bitmap);
    i<List<b_2>> task = c_2.b(b.b.c.n.d.a_2.a().a_5, options).a(image);
    f successListener =
        new f() {
          @Override
          public void a(Object result) {
            List<b_2> labels = (List<b_2>) result;
            k4.m();
            showResults(ImageActivity.this, labels);
          }
        };
    i0<List<b_2>> detectTask = (i0<List<b_2>>) task;
    // Each listener calls k4.m() before touching the view, pairing with the k4.B call above on
    // either outcome.
    detectTask.c(k.a, successListener);
    e_2 failureListener =
        new e_2() {
          @Override
          public void d(Exception e) {
            k4.m();
            textView.setText(e.getMessage());
          }
        };
    detectTask.b(k.a, failureListener);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) {
      return;
    }
    // 101 and 102 re-run the permission request instead of loading an image. Unknown codes and a
    // null bitmap return before the view changes.
    switch (requestCode) {
      // image stored in photoFile
      case 104:
        bitmap = k4.A(photoFile, photoFile.getPath(), imageView);
        if (bitmap == null) {
          return;
        }
        break;

      // image picked by URI
      case 103:
        // Assumes a RESULT_OK reply for 103 carries an Intent with a URI.
        Uri uri = data.getData();
        String filePath = k4.v(this, uri);
        // When no file path can be derived from the URI, the URI itself is read.
        if (filePath == null) {
          bitmap = k4.z(photoFile, this, uri, imageView);
        } else {
          bitmap = k4.A(photoFile, filePath, imageView);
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

    textView.setText(null);
    imageView.setImageBitmap(bitmap);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cloud);
    textView = findViewById(R.id.text_view);
    imageView = findViewById(R.id.image_view);
    findViewById(R.id.btn_cloud).setOnClickListener(this);
  }
}
