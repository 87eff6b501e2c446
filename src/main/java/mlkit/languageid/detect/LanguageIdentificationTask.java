/*
 * Performs one single-language detection on the model task runner and logs its outcome. identify
 * creates it with the firstCall flag already taken; call sends at most the first 200 characters to
 * the native model, wraps the returned code in a LanguageResult for logging, and reports through
 * logDetection on both success and failure.
 */
package mlkit.languageid.detect;

import android.os.SystemClock;

import com.google.firebase.ml.naturallanguage.languageid.internal.LanguageIdentificationJni;

import java.util.concurrent.Callable;

import services.ml.internal.ErrorCode;
import services.ml.internal.LanguageIdEvent;
import services.ml.internal.TextEncoding;

/** Identifies language of a given text. */
public final class LanguageIdentificationTask implements Callable<String> {

    public final LanguageIdentifierImpl identifier;
    public final String text;
    public final boolean firstCall;

    public LanguageIdentificationTask(LanguageIdentifierImpl identifier, String text, boolean firstCall) {
        this.identifier = identifier;
        this.text = text;
        this.firstCall = firstCall;
    }

    @Override
    public final String call() {
        // A null threshold in the options falls back to 0.5 below; options built with 0.8f pass
        // 0.8 to the model instead.
        Float confidenceThreshold = identifier.options.confidenceThreshold;
        String language;
        LanguageIdEvent.LanguageResult possibleLanguages = null;
        // Timing starts before truncation and encoding, so the logged duration covers them as well
        // as the native call.
        long startMs = SystemClock.elapsedRealtime();
        try {
            LanguageIdentificationJni jni = identifier.jni;
            // Only the first 200 characters are processed.
            String truncated = text.substring(0, Math.min(text.length(), 200));
            language =
                    jni.nativeIdentifyLanguage(
                            jni.nativeHandle,
                            truncated.getBytes(TextEncoding.CHARSET),
                            confidenceThreshold == null ? 0.5f : confidenceThreshold.floatValue());
            // When the native call returns null, the empty LanguageResult is logged and null is
            // returned as the task's result.
            if (language == null) {
                possibleLanguages = LanguageIdEvent.LanguageResult.DEFAULT_INSTANCE;
            } else {
                // Otherwise the code is placed in a Language message, which is then set as the
                // LanguageResult's language before both are built.
                LanguageIdEvent.LanguageResult.Builder languagesBuilder =
                        (LanguageIdEvent.LanguageResult.Builder) LanguageIdEvent.LanguageResult.DEFAULT_INSTANCE.toBuilder();

                LanguageIdEvent.Language.Builder languageBuilder =
                        (LanguageIdEvent.Language.Builder) LanguageIdEvent.Language.DEFAULT_INSTANCE.toBuilder();
                if (languageBuilder.isBuilt) {
                    languageBuilder.copyOnWrite();
                    languageBuilder.isBuilt = false;
                }
                LanguageIdEvent.Language.setLanguageCode((LanguageIdEvent.Language) languageBuilder.instance, language);
                if (languagesBuilder.isBuilt) {
                    languagesBuilder.copyOnWrite();
                    languagesBuilder.isBuilt = false;
                }
                LanguageIdEvent.LanguageResult.setLanguage(
                        (LanguageIdEvent.LanguageResult) languagesBuilder.instance,
                        (LanguageIdEvent.Language) languageBuilder.build());
                possibleLanguages = (LanguageIdEvent.LanguageResult) languagesBuilder.build();
            }

            // Passes null for the possible-languages slot, so the event carries only this task's
            // single result.
            identifier.logDetection(startMs, firstCall, null, possibleLanguages, ErrorCode.NO_ERROR);
            return language;
        } catch (RuntimeException e) {
            identifier.logDetection(startMs, firstCall, null, LanguageIdEvent.LanguageResult.DEFAULT_INSTANCE,
                    ErrorCode.UNKNOWN_ERROR);
            throw e;
        }
    }
}
