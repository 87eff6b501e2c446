/*
 * Detects faces in a photo supplied through the inherited picker flow. For each face it prints, in
 * Spanish, whether the face is smiling and whether each eye is open. onCreate only binds the
 * views. onActivityResult decodes the picture with the same request-code routing as the other
 * activities and calls detectFaces. The success callback of detectFaces builds one text block for
 * all faces, and the failure callback replaces that text with a generic error.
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
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.face.FirebaseVisionFace;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector;
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions;

import java.util.List;

public class FaceActivity extends PhotoPickerActivity {
    public ImageView imageView;
    public TextView resultText;

    public final void detectFaces(Bitmap imageBitmap) {

        // ALL_CLASSIFICATIONS is what makes the smiling and eye-open probabilities available.
        // Without it, every face would read "No" and "Cerrado". setMinFaceSize(.1f) sets the
        // smallest face to look for relative to the image size, and ACCURATE trades speed for
        // precision.
        FirebaseVisionFaceDetectorOptions faceOptions =
                new FirebaseVisionFaceDetectorOptions.Builder().setClassificationMode(FirebaseVisionFaceDetectorOptions.ALL_CLASSIFICATIONS)
                        .setMinFaceSize(.1f)
                        .setPerformanceMode(FirebaseVisionFaceDetectorOptions.ACCURATE)
                        .setLandmarkMode(FirebaseVisionFaceDetectorOptions.ALL_LANDMARKS)
                        .build();

        FirebaseVision app = FirebaseVision.getInstance();

        // A new detector with these options is created on every call.
        FirebaseVisionFaceDetector detector = app.getVisionFaceDetector(faceOptions);
        FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(imageBitmap);

        Task<List<FirebaseVisionFace>> addTask = detector.detectInImage(image).addOnSuccessListener(new OnSuccessListener<List<FirebaseVisionFace>>() {
            @Override
            public void onSuccess(List<FirebaseVisionFace> faces) {
                // Each face adds three lines and then a blank line.
                TextView output = FaceActivity.this.resultText;
                StringBuilder builder = new StringBuilder();
                for (FirebaseVisionFace face : faces) {
                    // Each face starts from 0; -1 means not computed and leaves the 0, which
                    // reads as "No" or "Cerrado".
                    float smilingProbability = 0.0F;
                    float leftEyeOpenProbability = 0.0F;
                    float rightEyeOpenProbability = 0.0F;
                    float smiling = face.getSmilingProbability();
                    if (smiling != -1.0F) {
                        smilingProbability = smiling;
                    }
                    float leftEye = face.getLeftEyeOpenProbability();
                    if (leftEye != -1.0F) {
                        leftEyeOpenProbability = leftEye;
                    }
                    float rightEye = face.getRightEyeOpenProbability();
                    if (rightEye != -1.0F) {
                        rightEyeOpenProbability = rightEye;
                    }
                    builder.append("Sonrisa: ");
                    // The comparison is strict. A probability of 0.72 gives "Si", while exactly
                    // 0.5 gives "No". The eye checks below follow the same rule.
                    builder.append(smilingProbability > 0.5 ? "Si" : "No");
                    builder.append("\nOjo izquierdo: ");
                    if (leftEyeOpenProbability > 0.5) {
                        builder.append("Abierto");
                    } else {
                        builder.append("Cerrado");
                    }
                    builder.append("\nDerecho Ojo: ");
                    if (rightEyeOpenProbability > 0.5) {
                        builder.append("Abierto");
                    } else {
                        builder.append("Cerrado");
                    }
                    builder.append("\n\n");
                }
                // When no faces are found the builder is empty, so the view is cleared rather than
                // showing error_detect, unlike the barcode screen.
                output.setText(builder.toString());
            }
        });

        // The failure listener is attached separately to the same task. This has the same effect
        // as chaining it after the success listener.
        addTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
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
                // Codes 101 and 102 go to the inherited permission flow. bitmap stays null, so
                // nothing is detected.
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
                // For 104 the picture is read from the inherited photoFile.
                case 104:
                    bitmap = PhotoUtils.decodeFile(photoFile, photoFile.getPath(), imageView);
                    break;
            }
            // Returns when no picture was decoded.
            if (bitmap == null) return;
            // The old text is cleared before detection starts, because the result arrives
            // asynchronously.
            resultText.setText(null);
            imageView.setImageBitmap(bitmap);
            detectFaces(bitmap);
        }
    }
}
