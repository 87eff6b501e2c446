/*
 * Carries the data of one failed model load to MlLogger.logDeferred and turns it into a
 * LanguageIdEvent when buildEvent runs; ModelLoadTracker.load creates it only in its catch block.
 */
package mlkit.languageid.detect;

import services.ml.internal.ErrorCode;
import services.ml.internal.InferenceInfo;
import services.ml.internal.LanguageIdEvent;
import services.ml.internal.LogEvent;
import services.ml.internal.LogEventSupplier;

/** {@link LogEventSupplier} for a failed model load. */
public final class ModelLoadLogEvent implements LogEventSupplier {

    public final LanguageIdentifierImpl owner;
    public final long elapsedMillis;
    /**
     * Holds the value of firstCallAllowed read before the load started, and is written as the
     * first-call field.
     */
    public final boolean wasLoaded;

    public ModelLoadLogEvent(LanguageIdentifierImpl owner, long elapsedMillis, boolean wasLoaded) {
        this.owner = owner;
        this.elapsedMillis = elapsedMillis;
        this.wasLoaded = wasLoaded;
    }

    @Override
    public final LogEvent.Builder buildEvent() {
        LogEvent.Builder event = LogEvent.newBuilder();
        LanguageIdEvent.Builder details = LanguageIdEvent.newBuilder();
        details.setOptions(owner.options.toProto());
        InferenceInfo.Builder info = InferenceInfo.newBuilder();
        info.setDurationMs(elapsedMillis);
        info.setFirstCall(wasLoaded);
        // The error code is fixed to UNKNOWN_ERROR because this event is only built for loads that
        // threw; no language results are attached.
        info.setErrorCode(ErrorCode.UNKNOWN_ERROR);
        details.setInferenceInfo(info);
        event.setLanguageIdEvent(details);
        return event;
    }
}
