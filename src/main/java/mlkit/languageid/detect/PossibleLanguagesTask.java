/*
 * Runs one multi-language detection on the model and logs its outcome. call passes at most the
 * first 200 characters to the native model with a lower default threshold than the single-language
 * task, returns the scored languages the model reports, and copies each code and confidence into a
 * PossibleLanguagesResult for logging. Success and runtime failure both go through logDetection,
 * which works like LanguageIdentificationTask but fills the other result slot.
 */
package mlkit.languageid.detect;

import android.os.SystemClock;

import com.google.firebase.ml.naturallanguage.languageid.IdentifiedLanguage;
import com.google.firebase.ml.naturallanguage.languageid.internal.LanguageIdentificationJni;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import services.ml.internal.ErrorCode;
import services.ml.internal.LanguageIdEvent;
import services.ml.internal.TextEncoding;

/** Identifies the possible languages of a given text. */
public final class PossibleLanguagesTask implements Callable<List<IdentifiedLanguage>> {

    public final LanguageIdentifierImpl identifier;
    public final String text;
    public final boolean firstCall;

    public PossibleLanguagesTask(LanguageIdentifierImpl identifier, String text, boolean firstCall) {
        this.identifier = identifier;
        this.text = text;
        this.firstCall = firstCall;
    }

    @Override
    public final List<IdentifiedLanguage> call() {
        List<IdentifiedLanguage> languages = null;
        // A null threshold falls back to 0.01 below, compared with the 0.5 default of the
        // single-language task; options built with 0.3f pass 0.3 instead.
        Float confidenceThreshold = identifier.options.confidenceThreshold;
        LanguageIdEvent.PossibleLanguagesResult detectedLanguages = null;
        long startMs = SystemClock.elapsedRealtime();
        try {
            LanguageIdentificationJni jni = identifier.jni;
            // Only the first 200 characters are processed.
            String truncated = text.substring(0, Math.min(text.length(), 200));
            // Arrays.asList wraps the returned array in a fixed-size list backed by it, so callers
            // cannot add or remove entries.
            languages =
                    Arrays.asList(
                            jni.nativeIdentifyPossibleLanguages(
                                    jni.nativeHandle,
                                    truncated.getBytes(TextEncoding.CHARSET),
                                    confidenceThreshold == null
                                            ? 0.01f
                                            : confidenceThreshold.floatValue()));

            LanguageIdEvent.PossibleLanguagesResult.Builder languagesBuilder =
                    (LanguageIdEvent.PossibleLanguagesResult.Builder)
                            LanguageIdEvent.PossibleLanguagesResult.DEFAULT_INSTANCE.toBuilder();
            // Each identified language becomes one Language message holding its code and
            // confidence, appended in the order the native call returned them; an empty array
            // yields an empty result.
            for (IdentifiedLanguage lang : languages) {
                LanguageIdEvent.Language.Builder languageBuilder =
                        (LanguageIdEvent.Language.Builder) LanguageIdEvent.Language.DEFAULT_INSTANCE.toBuilder();
                if (languageBuilder.isBuilt) {
                    languageBuilder.copyOnWrite();
                    languageBuilder.isBuilt = false;
                }
                LanguageIdEvent.Language.setLanguageCode((LanguageIdEvent.Language) languageBuilder.instance, lang.languageCode);
                if (languageBuilder.isBuilt) {
                    languageBuilder.copyOnWrite();
                    languageBuilder.isBuilt = false;
                }
                LanguageIdEvent.Language language = (LanguageIdEvent.Language) languageBuilder.instance;
                // Sets bit 1 of the presence mask together with the confidence value, which is how
                // the generated message records that the field is present.
                language.bitField0 |= 1;
                language.confidence = lang.confidence;
                if (languagesBuilder.isBuilt) {
                    languagesBuilder.copyOnWrite();
                    languagesBuilder.isBuilt = false;
                }
                LanguageIdEvent.PossibleLanguagesResult.addLanguage(
                        (LanguageIdEvent.PossibleLanguagesResult) languagesBuilder.instance,
                        (LanguageIdEvent.Language) languageBuilder.build());
            }
            // Built once after the loop, so the log record holds every language in order.
            detectedLanguages = (LanguageIdEvent.PossibleLanguagesResult) languagesBuilder.build();

            // Null goes in the single-language slot, so the event carries only the list result.
            identifier.logDetection(startMs, firstCall, detectedLanguages, null, ErrorCode.NO_ERROR);
            return languages;
        } catch (RuntimeException e) {
            identifier.logDetection(startMs, firstCall, LanguageIdEvent.PossibleLanguagesResult.DEFAULT_INSTANCE, null,
                    ErrorCode.UNKNOWN_ERROR);
            throw e;
        }
    }
}
