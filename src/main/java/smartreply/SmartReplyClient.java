/*
 * Holds the on-device reply predictor and the a3 used for smart reply metrics. The constructor
 * initializes the predictor when one is given, obtains the a3 from the EventLogger through a3.a
 * and reports a create event at once; close() releases the predictor. ResultConverter is the
 * success step chained after suggestReplies: it maps the predictor's result code to a detection
 * status, logs a DetectionEvent with the elapsed time and suggestion count, and passes the
 * SuggestionList on.
 */
package smartreply;

import android.os.SystemClock;

import app.smartreply.ReplyPredictor;

import b.b.b.a.i.i.a3;
import b.b.b.a.i.i.k0;
import b.b.b.a.i.i.s;
import b.b.b.a.i.i.w1;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import mlkit.common.MlKitException;
import mlkit.languageid.detect.LanguageIdentifierImpl;
import services.ml.internal.EventLogger;

import com.google.android.gms.predictondevice.SmartReplyResult;

import java.io.Closeable;

public class SmartReplyClient implements Closeable {
    public static final GmsLogger LOGGER = new GmsLogger("FirebaseSmartReply", "");
    public final LanguageIdentifierImpl options;
    public final ReplyPredictor modelResource;
    public final a3 metrics;

    public SmartReplyClient(EventLogger rootTelemetryData, ReplyPredictor nativeReplyPredictor, LanguageIdentifierImpl languageIdentifier) {
        this.modelResource = nativeReplyPredictor;
        // A null predictor is allowed; initialize here and release in close() are both skipped for
        // it.
        if (this.modelResource != null) {
            this.modelResource.initialize();
        }
        this.options = languageIdentifier;
        this.metrics = a3.a(rootTelemetryData);
        s.a_2 builder = s.o();
        // The create event reuses the shared k0.zzrg instance instead of building a new k0; it is
        // stored in zzkt with bit 16384 set in zzbi.
        k0 smartReplyCreateEvent = k0.zzrg;
        if (builder.d) {
            builder.i();
            builder.d = false;
        }
        s smartReplyEvent = (s) builder.c;
        if (smartReplyEvent == null) {
            throw null;
        }
        smartReplyCreateEvent.getClass();
        smartReplyEvent.zzkt = smartReplyCreateEvent;
        smartReplyEvent.zzbi |= 16384;
        this.metrics.b(builder, w1.ON_DEVICE_SMART_REPLY_CREATE);
    }

    @Override
    public void close() {
        if (this.modelResource != null) {
            this.modelResource.release();
        }
    }

    public static final class ResultConverter implements SuccessContinuation {
        public final a3 metrics;
        public final long startTime;

        public ResultConverter(a3 metrics, long startTime) {
            this.metrics = metrics;
            this.startTime = startTime;
        }

        @Override
        public final Task then(Object obj) {
            // Only codes 0, 1 and 2 replace this status, so for example code 3 or 7 is logged as
            // STATUS_INTERNAL_ERROR.
            k0.b_2 status = k0.b_2.STATUS_INTERNAL_ERROR;
            SmartReplyResult smartReplyResult = (SmartReplyResult) obj;
            // A null result fails the task with MlKitException code 13 and logs no detection
            // event.
            if (smartReplyResult == null) {
                return Tasks.forException(new MlKitException("Failed to generate smart reply", 13));
            }
            // Built before the code check; SuggestionList copies replies only for code 0, so every
            // non-zero code reports a count of 0.
            SuggestionList suggestionList = new SuggestionList(smartReplyResult);
            int resultCode = smartReplyResult.a;
            // Engine errors keep the internal error status
            if (resultCode != 0) {
                switch (resultCode) {
                    case 1:
                        status = k0.b_2.STATUS_SENSITIVE_TOPIC;
                        SmartReplyClient.LOGGER.i("FirebaseSmartReply", "Not passing Expander filter");
                        break;
                    case 2:
                        status = k0.b_2.STATUS_QUALITY_THRESHOLDED;
                        SmartReplyClient.LOGGER.i("FirebaseSmartReply", "No good answers");
                        break;
                    case 3:
                        SmartReplyClient.LOGGER.w("FirebaseSmartReply", "Engine error");
                        break;
                    default:
                        SmartReplyClient.LOGGER.w("FirebaseSmartReply", "Engine unknown error");
                        break;
                }
            } else {
                status = k0.b_2.NO_ERROR;
            }
            this.metrics.c(new DetectionEvent(SystemClock.elapsedRealtime() - this.startTime, status, suggestionList.suggestions.size()), w1.ON_DEVICE_SMART_REPLY_DETECT);
            return Tasks.forResult(suggestionList);
        }
    }
}
