/*
 * Drives a two-step comparison of a CV photo and a job advert photo: the user loads images through
 * the picker flow and runs Firebase cloud text recognition with btn_cloud2 and btn_cloud, each
 * handing its result to its own listener classes. enviar then copies the texts of textView and
 * textView2 into an intent as "dato" and "dato2" for ResultadoOCR, which compares them.
 * Interstitial and banner ads are loaded in onCreate. The single bitmap field is shared by both
 * buttons, so whichever image decoded last is what either button sends.
 */
package com.zalraria.mlkit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.MainAdResultListener;
import app.listeners.MainDetectionResultListener;
import app.listeners.MainLoadFailureListener;
import app.listeners.MainTaskFailureListener;
import app.listeners.PhotoPickerActivity;
import app.listeners.ScrollToResultRunnable;
import app.listeners.ScrollToTextRunnable;

import app.util.AppUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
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

public class MainActivity extends PhotoPickerActivity implements View.OnClickListener {


  public AdView adView;
  public ImageView imageView;
  public ImageView imageView2;
  public Bitmap bitmap;
  public TextView textView;
  public TextView textView2;
  public Button cloudButton;
  public ScrollView scrollView;
  public InterstitialAd interstitialAd;
  public Button compareButton;
  public Button cloudButton2;

  @Override
  public void onClick(View v) {

    switch (v.getId()) {

      // Without a bitmap only a Spanish toast asking for the CV image appears and no request is
      // made.
      case R.id.btn_cloud2:
        if (bitmap == null) {
          Toast.makeText(this, "Debe cargar la imagen de su CV antes de continuar", Toast.LENGTH_SHORT).show();
          return;
        } else {
          AppUtils.showProgress(this);
          // The interstitial loads asynchronously from onCreate, so on an early press it may not
          // be ready and is skipped.
          if (interstitialAd.isLoaded()){
            interstitialAd.show();
          }
          // Arrays.asList gives a fixed-size list, but sorting in
          // place is allowed and turns {"es","en"} into ["en","es"].
          List<String> hintedLanguages = Arrays.asList("es", "en");
          Preconditions.checkNotNull(hintedLanguages, "Provided hinted languages can not be null");
          Collections.sort(hintedLanguages);
          Preconditions.checkArgument(true, "modelType should be either SPARSE_MODEL or DENSE_MODEL");
          FirebaseVisionCloudTextRecognizerOptions options =
              new FirebaseVisionCloudTextRecognizerOptions(hintedLanguages, 2, false, null);
          FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(bitmap);
          Task<FirebaseVisionText> task =
              FirebaseVision.getInstance().getCloudTextRecognizer(options).processImage(image);
          // Success and failure go to MainAdResultListener and MainTaskFailureListener on the main
          // thread; the btn_cloud branch uses a different pair.
          MainAdResultListener adListener = new MainAdResultListener(this);
          task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, adListener);
          MainTaskFailureListener failureListener = new MainTaskFailureListener(this);
          task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
          ScrollToTextRunnable scrolltexto = new ScrollToTextRunnable(this);
          // The scroll runnable is posted right away, not after the recognition result arrives.
          scrollView.post(scrolltexto);
         }


        break;
      case R.id.btn_cloud:
        // Like btn_cloud2, this path requires a loaded bitmap. Without one it only shows a toast.
        if (bitmap == null) {
          Toast.makeText(this, "Debe cargar la imagen del aviso antes de continuar", Toast.LENGTH_SHORT).show();
          return;
        } else {
          // textView is assigned in onCreate, so this branch returns only if that lookup found no
          // view.
          if (textView == null) {
            return;
          } else {
              // Besides the progress indicator, a short toast asks the user to wait; no
              // interstitial is shown on this path.
              AppUtils.showProgress(this);
              Toast.makeText(this, "Por favor espere", Toast.LENGTH_SHORT).show();
              List<String> hintedLanguages2 = Arrays.asList("es", "en");
              Preconditions.checkNotNull(hintedLanguages2, "Provided hinted languages can not be null");
              // Sorting turns {"es","en"} into ["en","es"], matching the btn_cloud2 hints.
              Collections.sort(hintedLanguages2);
              int modelType = 2;
              Preconditions.checkArgument(true, "modelType should be either SPARSE_MODEL or DENSE_MODEL");
              FirebaseVisionCloudTextRecognizerOptions options =
                  new FirebaseVisionCloudTextRecognizerOptions(hintedLanguages2, modelType, false, null);
              FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(bitmap);
              Task<FirebaseVisionText> task =
                  FirebaseVision.getInstance().getCloudTextRecognizer(options).processImage(image);
              MainDetectionResultListener successListener = new MainDetectionResultListener(this);
              task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
              MainLoadFailureListener failureListener = new MainLoadFailureListener(this);
              task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
              ScrollToResultRunnable scroll = new ScrollToResultRunnable(this);
              scrollView.post(scroll);
          }

          break;
        }
    }
  }

  /**
   * Takes a View, as a layout click handler does; the receiver reads the strings back by the keys
   * "dato" and "dato2" and prefixes each with "Scan del ".
   */
  public void enviar(View view){
    String dato = textView.getText().toString();
    String dato2 = textView2.getText().toString();
    Intent intento = new Intent(this, ResultadoOCR.class);
    intento.putExtra("dato", dato);
    intento.putExtra("dato2", dato2);
    startActivity(intento);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) {
      // A cancelled or failed pick returns early and leaves bitmap and the views as they were.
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
        // A failed decode leaves bitmap null, which makes both cloud buttons show their toast
        // until another image loads.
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
    // Only textView is cleared here; textView2 keeps its earlier text.
    textView.setText(null);
    imageView.setImageBitmap(bitmap);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cloud);
    // The interstitial requests an ad at once, and the listener's onAdClosed() requests another
    // each time it fires.
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    interstitialAd.loadAd(new AdRequest.Builder().build());
    interstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
      }
    });
    // Initialization completes asynchronously and its callback does nothing; the ad loads here do
    // not wait for it.
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
      }
    });
    adView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
    AdView mAdview = new AdView(this);
    mAdview.setAdSize(AdSize.BANNER);
    mAdview.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
    this.textView = findViewById(R.id.text_view);
    this.textView2 = findViewById(R.id.text_view2);
    // ScrollingMovementMethod lets long recognized text scroll inside each TextView.
    this.textView.setMovementMethod(new ScrollingMovementMethod());
    this.textView2.setMovementMethod(new ScrollingMovementMethod());
    scrollView = findViewById(R.id.scrollView);
    this.compareButton = findViewById(R.id.Comparar);
    this.cloudButton2 = findViewById(R.id.btn_cloud2);
    this.cloudButton = findViewById(R.id.btn_cloud);
    imageView = findViewById(R.id.image_view);
    imageView2 = findViewById(R.id.image_view2);
    // Only the two cloud buttons are routed to onClick here.
    findViewById(R.id.btn_cloud).setOnClickListener(this);
    findViewById(R.id.btn_cloud2).setOnClickListener(this);
  }
}
