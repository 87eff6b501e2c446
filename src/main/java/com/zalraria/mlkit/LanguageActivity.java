package com.zalraria.mlkit;

import a.b.k.h;
import a.b.k.r;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.LanguageDetectFailureListener;
import app.listeners.LanguageIdFailureListener;
import app.listeners.LanguageListResultListener;
import app.listeners.LanguageResultListener;

import b.b.b.a.o.i;
import b.b.b.a.o.i0;
import b.b.b.a.o.k;
import mlkit.languageid.detect.d_2;

public class LanguageActivity extends h implements View.OnClickListener {


  public EditText editText;
  public TextView resultView;

  @Override
  public void onClick(View v) {
    // Cleared for every click, including ids that match neither button.
    resultView.setText(null);
    // The input is trimmed, and an empty box is still sent to both tasks.
    String source = editText.getText().toString().trim();
    switch (v.getId()) {
      case R.id.btn1:
        {
          // This 0.5 threshold applies only to btn1. btn2 uses the preset b.b.c.n.c.b.b_2.b_4
          // options.
          Float identifyThreshold = 0.5f;
          b.b.c.n.c.b.b_2 options = new b.b.c.n.c.b.b_2(identifyThreshold, null);
          b.b.c.n.c.a_2 languageIdentification = b.b.c.n.c.a_2.a();
          r.q(options, "FirebaseLanguageIdentificationOptions can not be null");
          i<String> languageCodeTask = languageIdentification.b_4.get().b(options).a(source);
          i0<String> identifyTask = (i0<String>) languageCodeTask;
          identifyTask.c(k.a, new LanguageResultListener(this));
          identifyTask.b(k.a, new LanguageDetectFailureListener(this));

          break;
        }

      case R.id.btn2:
        {
          b.b.c.n.c.b.a_2 languageIdentifier =
              b.b.c.n.c.a_2.a().b_4.get().b(b.b.c.n.c.b.b_2.b_4);
          r.q(source, "Text can not be null");
          // getAndSet reads the static flag and clears it in one step. Only the first btn2 press
          // since the flag was last set passes true to d_2.
          boolean wasSet = b.b.c.n.c.b.a_2.h.getAndSet(false);
          i possibleLanguagesTask =
              languageIdentifier.e.a(languageIdentifier.d, new d_2(languageIdentifier, source, wasSet));
          i0 identifyTask = (i0) possibleLanguagesTask;
          identifyTask.c(k.a, new LanguageListResultListener(this));
          identifyTask.b(k.a, new LanguageIdFailureListener(this));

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
    findViewById(R.id.btn1).setOnClickListener(this);
    findViewById(R.id.btn2).setOnClickListener(this);
  }
}
