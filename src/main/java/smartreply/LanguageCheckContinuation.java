package smartreply;

import android.os.SystemClock;

import b.b.b.a.i.e.k4;
import b.b.b.a.i.i.a3;
import b.b.b.a.i.i.k0;
import b.b.b.a.i.i.v1;
import b.b.b.a.i.i.w1;
import b.b.b.a.o.i;
import b.b.b.a.o.i0;
import b.b.b.a.o.k;
import b.b.c.n.a.a_2;

import java.util.List;

/**
 * Runs after language identification, and sends the conversation to the reply model only for
 * English.
 */
public final class LanguageCheckContinuation implements b.b.b.a.o.b_2 {
    public final List languages;
    public final long startTimeMillis;

    public LanguageCheckContinuation(SmartReplyClient firebaseSmartReply, List list, long startTimeMillis) {
        this.languages = list;
        this.startTimeMillis = startTimeMillis;
        client = firebaseSmartReply;
    }

    @Override
    public final Object a(i task) {

        // When j() is false, a language-id failure is logged and the task fails with code 13, the
        // same code as a null reply result.
        if (task.j()) {
            String languageCode = (String) task.h();
            SmartReplyClient.LOGGER.e("FirebaseSmartReply", new StringBuilder(String.valueOf(languageCode).length() + 25).append("Identified language as: ").append(languageCode).toString());
            // Any code starting with "en" passes, for example "en" or "en-US". Every other code
            // logs STATUS_NOT_SUPPORTED_LANGUAGE with a count of 0.
            if (languageCode.startsWith("en")) {
                // The converter gets the original start time, so the logged latency covers both
                // steps.
                i replies = client.modelResource.b(this.languages, new b.b.b.a.l.d_2(3, null)).l(b.b.b.a.i.i.i.INSTANCE, new SmartReplyClient.ResultConverter(client.metrics, startTimeMillis));
                i0 repliesTask = (i0) replies;
                // DetectionFailureListener records UNKNOWN_ERROR if the reply task fails instead.
                repliesTask.b(k.a, new DetectionFailureListener(client));
                return replies;
            }

            client.metrics.c(new DetectionEvent(SystemClock.elapsedRealtime() - startTimeMillis, k0.b_2.STATUS_NOT_SUPPORTED_LANGUAGE, 0), w1.ON_DEVICE_SMART_REPLY_DETECT);
            return k4.u(new SuggestionList());
        }
        SmartReplyClient.LOGGER.g("FirebaseSmartReply", "Failed to identify the language for the conversation");
        a3 metrics = client.metrics;
        metrics.c(new ErrorEvent(v1.SMART_REPLY_LANG_ID_DETECTAION_FAILURE), w1.ON_DEVICE_SMART_REPLY_DETECT);
        return k4.t(new a_2("Failed to generate smart reply", 13));
    }

    public final SmartReplyClient client;
}
