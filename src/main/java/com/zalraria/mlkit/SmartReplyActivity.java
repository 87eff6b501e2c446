/*
 * Collects the user's typed messages into a growing conversation and asks an on-device Smart Reply
 * client to suggest replies to it. Each button click appends one message, then turns up to the ten
 * newest messages into reply-context elements plus a space-joined string. The joined string first
 * goes through language identification, and LanguageCheckContinuation then runs on a worker thread
 * with the context and start time. Results and failures reach listeners on the main thread. The
 * message list and the session id last as long as the activity instance, so history builds up
 * across clicks.
 */
package com.zalraria.mlkit;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.internal.Preconditions;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.SmartReplyFailureListener;
import app.listeners.SmartReplyResultListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import mlkit.common.MlKitException;
import mlkit.languageid.LanguageIdentificationComponent;
import services.ml.internal.WorkerThreadExecutor;
import smartreply.LanguageCheckContinuation;
import smartreply.SmartReplyClient;
import smartreply.SmartReplyOptions;

import com.google.android.gms.predictondevice.ReplyContextElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

public class SmartReplyActivity extends AppCompatActivity implements View.OnClickListener {

    // User id sent with every message of this conversation.
    public final String sessionId = UUID.randomUUID().toString();
    /**
     * Grows by one entry on every click and is not cleared anywhere in this class, so each request
     * sees the whole history so far.
     */
    public List<SmartReplyOptions> messages = new ArrayList<>();
    public EditText inputField;
    public TextView outputView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_reply);
        inputField = findViewById(R.id.edt);
        outputView = findViewById(R.id.txt);
        findViewById(R.id.btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clears the previous suggestions before a new request starts.
        outputView.setText(null);
        String userInput = inputField.getText().toString().trim();
        long timestamp = System.currentTimeMillis();
        // Added before the model check, so the message stays in the history even when the request
        // fails at once; an empty, trimmed input is added too.
        messages.add(new SmartReplyOptions(userInput, timestamp, sessionId, false));
        switch (view.getId()) {
            case R.id.btn:
                final List<SmartReplyOptions> finalMessages = messages;
                SmartReplyClient smartReply = LanguageIdentificationComponent.getInstance().creatorProvider.get();
                Task task;
                // Without a bundled model no work is started: the task is already failed with code
                // 14, and the failure listener attached below receives that exception.
                if (smartReply.modelResource == null) {
                    task = Tasks.forException(new MlKitException("No Smart Reply model is bundled. Please check your app setup to include firebase-ml-natural-language-smart-reply-model dependency.",
                            14));
                } else {
                    long startTime = SystemClock.elapsedRealtime();
                    Preconditions.checkNotNull(finalMessages);
                    Preconditions.checkArgument(finalMessages.iterator().hasNext(), "Please provide a non-empty list of text message inputs");
                    // The walk reads a snapshot of the list rather than the live field.
                    ArrayList<SmartReplyOptions> copy = new ArrayList<>(finalMessages);
                    // Starting the iterator at the end makes previous() return the newest message
                    // first.
                    ListIterator<SmartReplyOptions> iterator = copy.listIterator(copy.size());
                    HashMap<String, Integer> userIndexes = new HashMap<>();
                    StringBuilder conversation = new StringBuilder();
                    ArrayList<ReplyContextElement> context = new ArrayList<>();
                    int nextUserIndex = 1;
                    Long previousTimestamp = null;
                    // Walk back from the newest message, keeping at most 10.
                    while (iterator.hasPrevious() && context.size() < 10) {
                        SmartReplyOptions message = iterator.previous();
                        if (previousTimestamp != null) {
                            // Going backwards, each older message must have a timestamp no later
                            // than the one after it. For example, stored timestamps 1000 then 2000
                            // are seen as 2000 then 1000 and pass; stored 2000 then 1000 throws
                            // IllegalArgumentException.
                            Preconditions.checkArgument(message.timestamp <= previousTimestamp, "Please sort text messages in chronological order");
                        }
                        previousTimestamp = message.timestamp;
                        // Local user is 0, remote users are numbered from 1.
                        int userIndex;
                        // Entries whose allowDownload is true become user 0. Other users get
                        // numbers in the order they are first met from the newest message: senders
                        // A, B, A give 1, 2, 1.
                        if (message.allowDownload) {
                            userIndex = 0;
                        } else if (userIndexes.containsKey(message.userId)) {
                            userIndex = userIndexes.get(message.userId);
                        } else {
                            userIndexes.put(message.userId, nextUserIndex);
                            userIndex = nextUserIndex;
                            nextUserIndex++;
                        }
                        String text = message.modelName;
                        // Stored as an age in milliseconds relative to now, not as the absolute
                        // timestamp.
                        long age = System.currentTimeMillis() - message.timestamp;
                        context.add(new ReplyContextElement(text, age, userIndex, null));
                        // The joined text runs newest-first and is used only for language
                        // identification.
                        if (conversation.length() > 0) {
                            conversation.append(" ");
                        }
                        conversation.append(message.modelName);
                    }
                    // Restores oldest-first order: with 12 messages the walk takes 12 down to 3,
                    // and reversing gives 3 up to 12.
                    Collections.reverse(context);
                    Pair<List<ReplyContextElement>, String> pair = new Pair<>(context, conversation.toString());
                    List<ReplyContextElement> first = pair.first;
                    String second = pair.second;
                    task = smartReply.options.identify(second).continueWithTask(WorkerThreadExecutor.INSTANCE, new LanguageCheckContinuation(smartReply, first, startTime));
                }
                // Both listeners are attached in either branch and run on the main thread, so they
                // can update views.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SmartReplyResultListener(this));
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new SmartReplyFailureListener(this));
                break;
        }
    }
}
