package com.zalraria.mlkit;

import a.b.k.h;
import a.b.k.r;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.listeners.SmartReplyFailureListener;
import app.listeners.SmartReplyResultListener;

import b.b.b.a.i.e.k4;
import b.b.b.a.o.i;
import b.b.b.a.o.i0;
import b.b.b.a.o.k;
import smartreply.b_2;
import smartreply.e_2;

import com.google.android.gms.predictondevice.ReplyContextElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

/**
 * Sends the typed text, with every earlier message from this activity, as context for reply
 * suggestions.
 */
public class SmartReplyActivity extends h implements View.OnClickListener {

    // User id sent with every message of this conversation.
    public final String sessionId = UUID.randomUUID().toString();
    public List<b_2> messages = new ArrayList<>();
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
        outputView.setText(null);
        String userInput = inputField.getText().toString().trim();
        long timestamp = System.currentTimeMillis();
        // Every click appends, even when the input is empty, so the history grows for the life of
        // the activity.
        messages.add(new b_2(userInput, timestamp, sessionId, false));
        switch (view.getId()) {
            case R.id.btn:
                final List<b_2> finalMessages = messages;
                b.b.c.n.c.c.a_2 smartReply = b.b.c.n.c.a_2.a().a_5.get();
                i task;
                // With no model, the task fails with this message, and the failure listener below
                // still receives it.
                if (smartReply.b_4 == null) {
                    task = k4.t(new b.b.c.n.a.a_2("No Smart Reply model is bundled. Please check your app setup to include firebase-ml-natural-language-smart-reply-model dependency.",
                            14));
                } else {
                    long startTime = SystemClock.elapsedRealtime();
                    r.p(finalMessages);
                    // This cannot fail from this click, since a message was just appended above.
                    r.f(finalMessages.iterator().hasNext(), "Please provide a non-empty list of text message inputs");
                    // Works on a copy, so the messages list itself is never reordered or trimmed.
                    ArrayList<b_2> copy = new ArrayList<>(finalMessages);
                    ListIterator<b_2> iterator = copy.listIterator(copy.size());
                    HashMap<String, Integer> userIndexes = new HashMap<>();
                    StringBuilder conversation = new StringBuilder();
                    ArrayList<ReplyContextElement> context = new ArrayList<>();
                    int nextUserIndex = 1;
                    Long previousTimestamp = null;
                    // Walk back from the newest message, keeping at most 10.
                    while (iterator.hasPrevious() && context.size() < 10) {
                        b_2 message = iterator.previous();
                        if (previousTimestamp != null) {
                            // Walking backwards, each timestamp must not exceed the newer one;
                            // equal timestamps pass.
                            r.f(message.b <= previousTimestamp, "Please sort text messages in chronological order");
                        }
                        previousTimestamp = message.b;
                        // Local user is 0, remote users are numbered from 1.
                        int userIndex;
                        if (message.d) {
                            userIndex = 0;
                        } else if (userIndexes.containsKey(message.c)) {
                            userIndex = userIndexes.get(message.c);
                        } else {
                            userIndexes.put(message.c, nextUserIndex);
                            userIndex = nextUserIndex;
                            nextUserIndex++;
                        }
                        String text = message.a_5;
                        // Age in milliseconds relative to now, so the newest message has the
                        // smallest age.
                        long age = System.currentTimeMillis() - message.b;
                        context.add(new ReplyContextElement(text, age, userIndex, null));
                        // The joined text stays newest-first, while context is reversed below.
                        if (conversation.length() > 0) {
                            conversation.append(" ");
                        }
                        conversation.append(message.a_5);
                    }
                    // Puts context back in oldest-first order.
                    Collections.reverse(context);
                    Pair<List<ReplyContextElement>, String> pair = new Pair<>(context, conversation.toString());
                    List<ReplyContextElement> first = pair.first;
                    String second = pair.second;
                    task = smartReply.c.a(second).f(b.b.b.a.i.i.i.INSTANCE, new e_2(smartReply, first, startTime));
                }
                i0 taskImpl = (i0) task;
                taskImpl.c(k.a, new SmartReplyResultListener(this));
                taskImpl.b(k.a, new SmartReplyFailureListener(this));
                break;
        }
    }
}
