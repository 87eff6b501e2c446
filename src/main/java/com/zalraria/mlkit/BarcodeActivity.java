/*
 * Decodes a photo supplied through the inherited picker flow, shows it and runs the barcode
 * detector on it, listing each barcode's display value on its own line. onCreate only binds the
 * views. onActivityResult routes request codes the same way as the other activities here and calls
 * detectBarcodes. The asynchronous callbacks of detectBarcodes are the only place the result text
 * is written.
 */
package com.zalraria.mlkit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners.PhotoPickerActivity;

import com.google.android.gms.internal.common.PhotoUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.List;

public class BarcodeActivity extends PhotoPickerActivity {
    public ImageView imageView;
    public TextView resultText;

    public final void detectBarcodes(Bitmap imageBitmap) {

        final FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(imageBitmap);
        // A detector with the no-argument configuration is fetched on every call. It is not kept
        // in a field.
        FirebaseVisionBarcodeDetector detector = FirebaseVision.getInstance().getVisionBarcodeDetector();
        // addTask holds the same task the listeners are attached to. Both callbacks run after the
        // method has returned.
        Task<List<FirebaseVisionBarcode>> addTask = detector.detectInImage(image).
                addOnSuccessListener(new OnSuccessListener<List<FirebaseVisionBarcode>>() {
                    @Override
                    public void onSuccess(@NonNull List<FirebaseVisionBarcode> barcodes) {
                        // Each display value is followed by a newline. Two barcodes with values A
                        // and B give the text "A", newline, "B", newline.
                        StringBuilder res = new StringBuilder();
                        for (FirebaseVisionBarcode barcode : barcodes) {
                            res.append(barcode.getDisplayValue() + "\n");
                        }

                        // The text is empty only when the list is empty. In that case the
                        // error_detect string is shown, so "no barcode found" and a failed
                        // detection look the same to the user.
                        resultText.setText("".equals(res.toString()) ? getString(R.string.error_detect) : res.toString());
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Any exception leaves only the generic error_detect string. The
                        // exception's message is not shown.
                        resultText.setText(R.string.error_detect);
                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        imageView = findViewById(R.id.image_view);
        resultText = findViewById(R.id.text_view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            switch (requestCode) {
                // Codes 101 and 102 go to the inherited permission flow and leave bitmap null.
                case 101:
                case 102:
                    requestPermissionsAndRun(requestCode);
                    break;
                // For 103 the picture is decoded by resolved file path when there is one, and
                // through the content URI otherwise.
                case 103:
                    Uri selectedImage = data.getData();
                    String picturePath = PhotoUtils.getFilePath(this, selectedImage);
                    if (picturePath == null) {
                        bitmap = PhotoUtils.decodeUri(photoFile, this, selectedImage, imageView);
                    } else {
                        bitmap = PhotoUtils.decodeFile(photoFile, picturePath, imageView);
                    }
                    break;
                case 104:
                    bitmap = PhotoUtils.decodeFile(photoFile, photoFile.getPath(), imageView);
                    break;
            }
            // Returns when nothing was decoded, which includes codes 101, 102 and any code not
            // listed above.
            if (bitmap == null) return;
            // Clears the previous result so that stale values are not shown while detection runs.
            resultText.setText(null);
            imageView.setImageBitmap(bitmap);
            detectBarcodes(bitmap);
        }
    }
}
