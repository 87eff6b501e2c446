/*
 * Runs after language identification on the conversation and decides whether to ask the reply
 * model. A code starting with "en" calls suggestReplies with ReplyOptions(3, null), converts its
 * result through ResultConverter on the worker executor, and reports failures through
 * DetectionFailureListener on the main thread. Any other language logs a DetectionEvent with
 * STATUS_NOT_SUPPORTED_LANGUAGE and count 0 and returns an empty SuggestionList. A failed
 * identification logs an ErrorEvent and yields an MlKitException with code 13.
 */
package smartreply;

import android.os.SystemClock;

import app.smartreply.ReplyOptions;

import b.b.b.a.i.i.a3;
import b.b.b.a.i.i.k0;
import b.b.b.a.i.i.v1;
import b.b.b.a.i.i.w1;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import mlkit.common.MlKitException;
import services.ml.internal.WorkerThreadExecutor;

import java.util.List;

public final class LanguageCheckContinuation implements Continuation {
    public final List languages;
    public final long startTimeMillis;

    public LanguageCheckContinuation(SmartReplyClient firebaseSmartReply, List list, long startTimeMillis) {
        this.languages = list;
        this.startTimeMillis = startTimeMillis;
        client = firebaseSmartReply;
    }

    @Override
    public final Object then(Task task) {

        if (task.isSuccessful()) {
            String languageCode = (String) task.getResult();
            SmartReplyClient.LOGGER.i("FirebaseSmartReply", new StringBuilder(String.valueOf(languageCode).length() + 25).append("Identified language as: ").append(languageCode).toString());
            // Prefix match: "en" and "en-US" both pass, "fr" does not.
            if (languageCode.startsWith("en")) {
                Task replies = client.modelResource.suggestReplies(this.languages, new ReplyOptions(3, null)).onSuccessTask(WorkerThreadExecutor.INSTANCE, new SmartReplyClient.ResultConverter(client.metrics, startTimeMillis));
                Task repliesTask = replies;
                repliesTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new DetectionFailureListener(client));
                return replies;
            }

            // Elapsed time runs from the startTimeMillis passed in, so a start of 1000 and a clock
            // of 1250 records 250 ms.
            client.metrics.c(new DetectionEvent(SystemClock.elapsedRealtime() - startTimeMillis, k0.b_2.STATUS_NOT_SUPPORTED_LANGUAGE, 0), w1.ON_DEVICE_SMART_REPLY_DETECT);
            return Tasks.forResult(new SuggestionList());
        }
        SmartReplyClient.LOGGER.w("FirebaseSmartReply", "Failed to identify the language for the conversation");
        a3 metrics = client.metrics;
        metrics.c(new ErrorEvent(v1.SMART_REPLY_LANG_ID_DETECTAION_FAILURE), w1.ON_DEVICE_SMART_REPLY_DETECT);
        return Tasks.forException(new MlKitException("Failed to generate smart reply", 13));
    }

    public final SmartReplyClient client;
}
