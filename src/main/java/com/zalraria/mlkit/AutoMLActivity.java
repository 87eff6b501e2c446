/*
 * Lets the user supply a photo and labels it with an on-device AutoML model, writing each label
 * and its confidence to a text view. onCreate describes a bundled asset model and a named remote
 * model, and starts a download of the remote model that needs Wi-Fi. It then asks, asynchronously,
 * whether the remote model is already on the device, and that callback builds the labeler from
 * whichever model is present. onActivityResult decodes the returned picture, shows it and passes
 * it to labelImage, which only labels once the labeler exists. Results and errors share one text
 * view; errors are shown in red.
 */
package com.zalraria.mlkit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners.PhotoPickerActivity;
import com.google.android.gms.internal.common.PhotoUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import com.google.firebase.ml.common.modeldownload.FirebaseModelManager;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.automl.FirebaseAutoMLLocalModel;
import com.google.firebase.ml.vision.automl.FirebaseAutoMLRemoteModel;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabel;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabeler;
import com.google.firebase.ml.vision.label.FirebaseVisionOnDeviceAutoMLImageLabelerOptions;

import java.util.List;

public class AutoMLActivity extends PhotoPickerActivity {
    public ImageView imageView;
    public TextView resultText;
    public FirebaseVisionImageLabeler labeler;
    public FirebaseAutoMLRemoteModel remoteModel;
    public FirebaseAutoMLLocalModel localModel;

    /**
     * Appends rather than replaces, so onActivityResult clears the view first. A label with text X
     * and confidence 0.87 adds "X", a newline, "0.87" and a blank line.
     */
    public static void showResults(AutoMLActivity automlActivity, List<FirebaseVisionImageLabel> labels) {

        for (FirebaseVisionImageLabel label : labels) {
            automlActivity.resultText.append(label.getText() + "\n");
            automlActivity.resultText.append(label.getConfidence() + "\n\n");
        }
    }

    public final void labelImage(Bitmap imageBitmap) {
        FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(imageBitmap);
        // labeler is assigned only in the isModelDownloaded callback from onCreate. It stays null
        // until that callback has run and created the labeler: the picture is then only shown.
        if (labeler == null) return;
        // Labeling is asynchronous, so the listeners below run later and write to resultText.
        Task<List<FirebaseVisionImageLabel>> addTask = labeler.processImage(image);
        addTask.addOnSuccessListener(new OnSuccessListener<List<FirebaseVisionImageLabel>>() {
            @Override
            public void onSuccess(List<FirebaseVisionImageLabel> automlLabels) {
                showResults(AutoMLActivity.this, automlLabels);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                resultText.setTextColor(Color.RED);
                resultText.setText(e.getMessage());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        imageView = findViewById(R.id.image_view);
        resultText = findViewById(R.id.text_view);

        String localModelPath = "automl/manifest.json";
        localModel = new FirebaseAutoMLLocalModel.Builder()
                .setAssetFilePath(localModelPath)
                .build();

        String modelName = "LINE_FRIENDS";
        remoteModel = new FirebaseAutoMLRemoteModel.Builder(modelName).build();
        FirebaseModelManager manager = FirebaseModelManager.getInstance();

        FirebaseModelDownloadConditions downloadConditions = new FirebaseModelDownloadConditions.Builder()
                .requireWifi()
                .build();

        // A download that finishes later only shows a toast. The labeler already built from the
        // local model is not replaced, so the remote model is used only if it was already present
        // when isModelDownloaded answered.
        manager.download(remoteModel, downloadConditions).addOnCompleteListener(
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Toast.makeText(getApplicationContext(), "Remote model is ready", Toast.LENGTH_LONG).show();
                        }
                    }
                });

        // Labels whose confidence is below 0.5 are filtered out by the labeler, so a picture can
        // produce no lines at all.
        final float CONFIDENCE_THRESHOLD = 0.5F;

        // Use the downloaded remote model when available, otherwise the bundled local one
        FirebaseModelManager.getInstance().isModelDownloaded(remoteModel)
                .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isModelDownloaded) {
                        // A true answer selects the remote model and a false one selects the
                        // bundled asset model. Both builders get the same threshold.
                        FirebaseVisionOnDeviceAutoMLImageLabelerOptions.Builder optionsBuilder = isModelDownloaded
                                ? new FirebaseVisionOnDeviceAutoMLImageLabelerOptions.Builder(remoteModel)
                                : new FirebaseVisionOnDeviceAutoMLImageLabelerOptions.Builder(localModel);
                        FirebaseVisionOnDeviceAutoMLImageLabelerOptions automlOptions =
                                optionsBuilder
                                        .setConfidenceThreshold(CONFIDENCE_THRESHOLD)
                                        .build();

                        // If this throws, labeler stays null, and pictures chosen afterwards are
                        // shown but never labeled.
                        try {
                            labeler = FirebaseVision.getInstance().getOnDeviceAutoMLImageLabeler(automlOptions);
                        } catch (FirebaseMLException e) {
                            e.printStackTrace();
                            resultText.setTextColor(Color.RED);
                            resultText.setText(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored, so nothing changes on screen.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            switch (requestCode) {
                // Codes 101 and 102 only hand off to the inherited permission flow. bitmap stays
                // null, so the method returns below without showing anything.
                case 101:
                case 102:
                    requestPermissionsAndRun(requestCode);
                    break;
                // For 103 the picture arrives as a content URI in data. It is decoded by file path
                // when one can be resolved, and through the URI otherwise.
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
            if (bitmap == null) return;
            // Clears the previous labels first, because showResults only appends.
            resultText.setText(null);
            imageView.setImageBitmap(bitmap);
            labelImage(bitmap);
        }
    }
}
