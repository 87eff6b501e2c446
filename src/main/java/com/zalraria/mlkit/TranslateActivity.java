package com.zalraria.mlkit;

import a.b.k.h;
import a.b.k.r;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.TranslateFailureListener;
import app.listeners.TranslateResultListener;

import b.b.b.a.i.j.i3;
import b.b.b.a.i.j.j3;
import b.b.b.a.i.j.m3;
import b.b.b.a.i.j.w3;
import b.b.b.a.i.j.x;
import b.b.b.a.o.e_2;
import b.b.b.a.o.f;
import b.b.b.a.o.i;
import b.b.b.a.o.i0;
import b.b.b.a.o.k;
import translate.c_2;
import translate.d_2;
import translate.j;
import translate.l;

/**
 * Translates typed text with one translator whose languages are fixed when the activity is
 * created.
 */
public class TranslateActivity extends h implements View.OnClickListener {

    public c_2 translator;
    public EditText  inputField;
    public TextView  outputView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
        inputField = findViewById(R.id.edt);
        outputView = findViewById(R.id.txt);
        findViewById(R.id.btn).setOnClickListener(this);
        // Changing either language means new options and a new model download.
        Integer sourceLanguage = 13;
        Integer targetLanguage = 11;
        r.p(sourceLanguage);
        r.p(targetLanguage);
        d_2 options = new d_2(sourceLanguage, targetLanguage, null);
      translator= b.b.c.n.c.a_2.a().c.get().c(options);
       b.b.c.n.a.c.c_2 conditions = new b.b.c.n.a.c.c_2(false, false, false, null);
       // Download the model; the button is enabled once it is ready.
       i download = i3.d().a(new b.b.c.n.c.d.i(translator, conditions))
                .f(x.INSTANCE, i::h);
       i0 downloadTask = (i0) download;
       downloadTask.c(k.a, new f() {
                    @Override
                    public void a(Object result) {
                        outputView.setText(null);
                        findViewById(R.id.btn).setEnabled(true);
                    }
                });
       // On failure the error is shown and the button is never enabled here.
       downloadTask.b(k.a, new e_2() {
            @Override
            public void d(Exception e) {
                outputView.setText(e.getMessage());
            }
        });

    }
    @Override
    public void onClick(View v) {
        outputView.setText(null);
        String userInput = inputField.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn:
                c_2 currentTranslator = translator;
                // userInput comes from trim(), so it is never null here; empty input still passes.
                r.q(userInput, "Input can't be null");
                long startTime = SystemClock.elapsedRealtime();
                // Read once before the task is queued; l receives this value, not a later one.
                boolean stateFlag = currentTranslator.i.get();
                j3 taskManager = currentTranslator.f;
                w3 modelResource = currentTranslator.h;
                j operation = new j(currentTranslator, userInput);
                i translation;
                // Holding the lock on taskManager makes registering the model resource and
                // queueing the task one step for other code that locks the same object.
                synchronized (taskManager) {
                    r.q(operation, "Operation can not be null");
                    r.q(modelResource, "Model resource can not be null");
                    j3.b_4.b("MLTaskManager", "Execute task");
                    taskManager.a.a(modelResource);
                    translation = i3.d().a(new m3(taskManager, modelResource, operation));
                }
                l completionListener = new l(currentTranslator, userInput, stateFlag, startTime);
                i0 translationTask = (i0) translation;
                translationTask.m(k.a, completionListener);
                translationTask.c(k.a, new TranslateResultListener(this));
                translationTask.b(k.a, new TranslateFailureListener(this));
                break;
        }
    }
}
