/*
 * Loads an image picked or captured through the PhotoPickerActivity base into a bitmap and shows
 * it, then sends that bitmap to Firebase's cloud text recognizer. Two buttons make the same
 * request with the same options and differ only in which listener pair handles the result.
 * onActivityResult sets the shared bitmap field, and both buttons do nothing until it holds an
 * image. enviar passes both text views' contents to ResultadoOCR.
 */
package com.zalraria.mlkit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.PhotoPickerActivity;
import app.listeners.TextAdResultListener;
import app.listeners.TextDetectionResultListener;
import app.listeners.TextFailureListener;
import app.listeners.TextTaskFailureListener;

import app.util.AppUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.common.PhotoUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionCloudTextRecognizerOptions;
import com.google.firebase.ml.vision.text.FirebaseVisionText;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TextActivity extends PhotoPickerActivity implements View.OnClickListener {


    /**
     * Null until a picked or captured image decodes successfully; both buttons check it before
     * doing anything.
     */
    public Bitmap bitmap;
    public ImageView imageView;
    public TextView textView, textView2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cloud);

        textView = findViewById(R.id.text_view);
        textView2 = findViewById(R.id.text_view2);

        // Lets long recognized text scroll inside each text view instead of being cut off.
        textView.setMovementMethod(new ScrollingMovementMethod());
        textView2.setMovementMethod(new ScrollingMovementMethod());
        imageView = findViewById(R.id.image_view);

        findViewById(R.id.btn_cloud).setOnClickListener(this);
        findViewById(R.id.btn_cloud2).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_cloud:
                // With no image loaded, the click is ignored silently and no progress indicator
                // appears.
                if (bitmap != null) {
                    AppUtils.showProgress(this);
                    // Arrays.asList gives a fixed-size list that can still be sorted in place, so
                    // the sort turns ["es", "en"] into ["en", "es"].
                    List<String> languages = Arrays.asList("es", "en");
                    Preconditions.checkNotNull(languages, "Provided hinted languages can not be null");
                    Collections.sort(languages);
                    Preconditions.checkArgument(true, "modelType should be either SPARSE_MODEL or DENSE_MODEL");
                    FirebaseVisionCloudTextRecognizerOptions options =
                            new FirebaseVisionCloudTextRecognizerOptions(languages, 2, false, null);
                    // A recognizer is obtained on every click, and the bitmap is wrapped into a
                    // FirebaseVisionImage for the cloud call.
                    Task<FirebaseVisionText> task = FirebaseVision.getInstance().getCloudTextRecognizer(options)
                            .processImage(FirebaseVisionImage.fromBitmap(bitmap));
                    // Both listeners get this activity and run on the main thread.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TextDetectionResultListener(this));
                    task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new TextFailureListener(this));

                }
                break;

            // This request matches the btn_cloud one exactly; only the result and failure
            // listeners differ, so results from this button go through TextAdResultListener.
            case R.id.btn_cloud2:
                if (bitmap != null) {
                    AppUtils.showProgress(this);
                    List<String> languages = Arrays.asList("es", "en");
                    Preconditions.checkNotNull(languages, "Provided hinted languages can not be null");
                    Collections.sort(languages);
                    Preconditions.checkArgument(true, "modelType should be either SPARSE_MODEL or DENSE_MODEL");
                    FirebaseVisionCloudTextRecognizerOptions options =
                            new FirebaseVisionCloudTextRecognizerOptions(languages, 2, false, null);
                    Task<FirebaseVisionText> task = FirebaseVision.getInstance().getCloudTextRecognizer(options)
                            .processImage(FirebaseVisionImage.fromBitmap(bitmap));
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TextAdResultListener(this));
                    task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new TextTaskFailureListener(this));

                }
                break;
        }
    }

    /**
     * Takes a View parameter, which matches the signature used for layout onClick handlers. The
     * extra keys "dato" and "dato2" must match the keys ResultadoOCR reads.
     */
    public void enviar(View vista){
        Intent intent = new Intent(TextActivity.this,ResultadoOCR.class);

        intent.putExtra("dato",textView.getText().toString());
        intent.putExtra("dato2",textView2.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, which leaves the current bitmap
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // For these two request codes, the base class's requestPermissionsAndRun is called
                // with the same code.
                case 101:
                case 102:
                    requestPermissionsAndRun(requestCode);
                    break;
                case 103:
                    // The returned Uri identifies the image that was chosen.
                    Uri uri = data.getData();

                    String filePath = PhotoUtils.getFilePath(this, uri);
                    // When the Uri cannot be resolved to a file path, the image is decoded from
                    // the Uri; otherwise it is read from the path.
                    if (filePath == null) {
                        bitmap = PhotoUtils.decodeUri(photoFile, this, uri, imageView);
                    } else {
                        bitmap = PhotoUtils.decodeFile(photoFile, filePath, imageView);
                    }
                    // A failed decode leaves the previous image on screen and the previous text in
                    // place.
                    if (bitmap != null) {
                        textView.setText(null);
                        imageView.setImageBitmap(bitmap);
                    }
                    break;
                case 104:
                    // Decodes from photoFile, the file held by the base class, rather than from
                    // the returned Intent.
                    bitmap = PhotoUtils.decodeFile(photoFile, photoFile.getPath(), imageView);
                    if (bitmap != null) {
                        textView.setText(null);
                        imageView.setImageBitmap(bitmap);
                    }
                    break;
            }
        }
    }
}
