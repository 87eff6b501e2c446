/*
 * Carries the data of one detection call to MlLogger.logDeferred and turns it into a log event
 * only when buildEvent is called. The event holds the owner's options, the timing, the first-call
 * flag, the error code and whichever result the calling task supplied.
 */
package mlkit.languageid.detect;

import services.ml.internal.ErrorCode;
import services.ml.internal.InferenceInfo;
import services.ml.internal.LanguageIdEvent;
import services.ml.internal.LogEvent;
import services.ml.internal.LogEventSupplier;

/** {@link LogEventSupplier} for detect. */
public final class DetectLogEvent implements LogEventSupplier {

    public final LanguageIdentifierImpl owner;
    public final long elapsedMillis;
    /**
     * Receives the firstCall flag the task took from firstCallAllowed, and is written as the
     * InferenceInfo first-call field.
     */
    public final boolean wasLoaded;
    public final ErrorCode errorCode;
    /**
     * Filled by PossibleLanguagesTask; LanguageIdentificationTask passes null here, so each record
     * normally carries only one of the two results.
     */
    public final LanguageIdEvent.PossibleLanguagesResult detectedLanguages;
    /**
     * Filled by LanguageIdentificationTask; PossibleLanguagesTask passes null here.
     */
    public final LanguageIdEvent.LanguageResult possibleLanguages;

    public DetectLogEvent(
            LanguageIdentifierImpl owner,
            long elapsedMillis,
            boolean wasLoaded,
            ErrorCode errorCode,
            LanguageIdEvent.PossibleLanguagesResult detectedLanguages,
            LanguageIdEvent.LanguageResult possibleLanguages) {
        this.owner = owner;
        this.elapsedMillis = elapsedMillis;
        this.wasLoaded = wasLoaded;
        this.errorCode = errorCode;
        this.detectedLanguages = detectedLanguages;
        this.possibleLanguages = possibleLanguages;
    }

    @Override
    public final LogEvent.Builder buildEvent() {
        // The options are read from the owner at build time, not when this event was created.
        LanguageIdEvent.Builder specificDetails = LanguageIdEvent.newBuilder();
        specificDetails.setOptions(owner.options.toProto());
        InferenceInfo.Builder info = InferenceInfo.newBuilder();
        info.setDurationMs(elapsedMillis);
        info.setFirstCall(wasLoaded);
        info.setErrorCode(errorCode);
        specificDetails.setInferenceInfo(info);
        // Each result is copied in only when it is present; the copyOnWrite step detaches the
        // builder from an already built message before its instance is changed.
        if (detectedLanguages != null) {
            if (specificDetails.isBuilt) {
                specificDetails.copyOnWrite();
                specificDetails.isBuilt = false;
            }
            LanguageIdEvent.setPossibleLanguagesResult(specificDetails.instance, detectedLanguages);
        }
        if (possibleLanguages != null) {
            if (specificDetails.isBuilt) {
                specificDetails.copyOnWrite();
                specificDetails.isBuilt = false;
            }
            LanguageIdEvent.setLanguageResult(specificDetails.instance, possibleLanguages);
        }
        LogEvent.Builder event = LogEvent.newBuilder();
        event.setLanguageIdEvent(specificDetails);
        return event;
    }
}
