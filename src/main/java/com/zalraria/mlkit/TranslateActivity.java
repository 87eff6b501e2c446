/*
 * Sets up a translator for a fixed source and target language when the activity is created, queues
 * a download of its models, and enables the translate button once that download succeeds. Each
 * click builds a TranslateOperation for the trimmed input. It registers the translator's model
 * resource with its task runner and queues a ModelTask on the shared TaskQueue. Completion
 * logging, results and failures are all delivered on the main thread, and every click reuses the
 * translator field set in onCreate.
 */
package com.zalraria.mlkit;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.internal.Preconditions;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.TranslateFailureListener;
import app.listeners.TranslateResultListener;

import services.ml.internal.TaskQueue;
import services.ml.internal.ModelTaskRunner;
import services.ml.internal.ModelTask;
import services.ml.internal.ModelResource;
import services.ml.internal.WorkerThreadExecutor;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import mlkit.languageid.LanguageIdentificationComponent;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslatorOptions;
import translate.Translator;
import translate.TranslateOperation;
import translate.TranslationLogListener;
import translate.model.download.DownloadModelsTask;

public class TranslateActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created once in onCreate and shared by every click.
     */
    public Translator translator;
    public EditText  inputField;
    public TextView  outputView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
        inputField = findViewById(R.id.edt);
        outputView = findViewById(R.id.txt);
        findViewById(R.id.btn).setOnClickListener(this);
        // Fixed integer language codes, passed straight into the translator options.
        Integer sourceLanguage = 13;
        Integer targetLanguage = 11;
        Preconditions.checkNotNull(sourceLanguage);
        Preconditions.checkNotNull(targetLanguage);
        FirebaseTranslatorOptions options =
                new FirebaseTranslatorOptions(sourceLanguage, targetLanguage, null);
      translator= LanguageIdentificationComponent.getInstance().modelManagerProvider.get().createTranslator(options);
       FirebaseModelDownloadConditions conditions =
               new FirebaseModelDownloadConditions(false, false, false, null);
       // Download the model; the button is enabled once it is ready.
       Task download = TaskQueue.getInstance().enqueue(new DownloadModelsTask(translator, conditions))
                .continueWithTask(WorkerThreadExecutor.INSTANCE, Task::getResult);
       // On success the output text is cleared and the button becomes usable.
       download.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        outputView.setText(null);
                        findViewById(R.id.btn).setEnabled(true);
                    }
                });
       download.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // On failure the exception message is shown, and the button is not enabled here.
                outputView.setText(e.getMessage());
            }
        });

    }
    @Override
    public void onClick(View v) {
        outputView.setText(null);
        // The trimmed text is sent even when it is empty.
        String userInput = inputField.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn:
                Translator currentTranslator = translator;
                Preconditions.checkNotNull(userInput, "Input can't be null");
                long startTime = SystemClock.elapsedRealtime();
                // Read once, before queueing; the log listener gets this value, not a later one.
                boolean stateFlag = currentTranslator.closed.get();
                ModelTaskRunner taskManager = currentTranslator.resourceManager;
                ModelResource modelResource = currentTranslator.loader;
                TranslateOperation operation = new TranslateOperation(currentTranslator, userInput);
                Task translation;
                // Locks the runner so that registering the resource and queueing the task happen
                // as one step for other threads that lock the same runner. The resource is
                // registered before the task is queued, so it is known to the model manager before
                // the task can run.
                synchronized (taskManager) {
                    Preconditions.checkNotNull(operation, "Operation can not be null");
                    Preconditions.checkNotNull(modelResource, "Model resource can not be null");
                    ModelTaskRunner.LOGGER.debug("MLTaskManager", "Execute task");
                    taskManager.modelManager.onResourceRegistered(modelResource);
                    translation = TaskQueue.getInstance().enqueue(new ModelTask(taskManager, modelResource, operation));
                }
                // Receives the input, the flag read earlier, and startTime, which was taken before
                // the task was queued.
                TranslationLogListener completionListener =
                        new TranslationLogListener(currentTranslator, userInput, stateFlag, startTime);
                // All three listeners run on the main thread; the completion listener is called on
                // both success and failure.
                translation.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completionListener);
                translation.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TranslateResultListener(this));
                translation.addOnFailureListener(TaskExecutors.MAIN_THREAD, new TranslateFailureListener(this));
                break;
        }
    }
}
