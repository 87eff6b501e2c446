/*
 * Identifies the language of the text typed in editText: btn1 asks for a single result and btn2
 * for a list of possible languages. Both paths obtain an identifier from
 * LanguageIdentificationComponent's factory, start a Task, and hand its outcome on the main thread
 * to listener classes that receive this activity. On every click the text is read and trimmed and
 * resultView cleared before the button id is checked.
 */
package com.zalraria.mlkit;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.internal.Preconditions;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.LanguageDetectFailureListener;
import app.listeners.LanguageIdFailureListener;
import app.listeners.LanguageListResultListener;
import app.listeners.LanguageResultListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import mlkit.languageid.LanguageIdentificationComponent;
import mlkit.languageid.detect.PossibleLanguagesTask;
import mlkit.languageid.detect.LanguageIdentifierImpl;
import mlkit.languageid.detect.LanguageIdentifierOptions;

public class LanguageActivity extends AppCompatActivity implements View.OnClickListener {


  public EditText editText;
  public TextView resultView;

  @Override
  public void onClick(View v) {
    resultView.setText(null);
    // trim() returns a non-null string, so source is never null below; an empty input is still
    // passed on to the identifier.
    String source = editText.getText().toString().trim();
    switch (v.getId()) {
      case R.id.btn1:
        {
          // This 0.5 threshold applies only to btn1. btn2 uses the preset DEFAULT
          // options.
          Float identifyThreshold = 0.5f;
          LanguageIdentifierOptions options = new LanguageIdentifierOptions(identifyThreshold, null);
          LanguageIdentificationComponent languageIdentification = LanguageIdentificationComponent.getInstance();
          Preconditions.checkNotNull(options, "FirebaseLanguageIdentificationOptions can not be null");
          // The factory builds an identifier for these exact options, and identify() yields a
          // Task<String>; success goes to LanguageResultListener and failure to
          // LanguageDetectFailureListener.
          Task<String> languageCodeTask = languageIdentification.factoryProvider.get().get(options).identify(source);
          languageCodeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LanguageResultListener(this));
          languageCodeTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new LanguageDetectFailureListener(this));

          break;
        }

      case R.id.btn2:
        {
          LanguageIdentifierImpl languageIdentifier =
              LanguageIdentificationComponent.getInstance().factoryProvider.get().get(LanguageIdentifierOptions.DEFAULT);
          Preconditions.checkNotNull(source, "Text can not be null");
          // getAndSet reads the static flag and clears it in one step. Only the first btn2 press
          // since the flag was last set passes true to the task.
          boolean wasSet = LanguageIdentifierImpl.firstCallAllowed.getAndSet(false);
          Task possibleLanguagesTask =
              languageIdentifier.eventLogger.run(languageIdentifier.trackedModel, new PossibleLanguagesTask(languageIdentifier, source, wasSet));
          possibleLanguagesTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LanguageListResultListener(this));
          possibleLanguagesTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new LanguageIdFailureListener(this));

          break;
        }

      default:
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_language);
    editText = findViewById(R.id.edt);
    resultView = findViewById(R.id.txt);
    // Both buttons share onClick, which branches on the view id.
    findViewById(R.id.btn1).setOnClickListener(this);
    findViewById(R.id.btn2).setOnClickListener(this);
  }
}
