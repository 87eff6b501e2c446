package mlkit.languageid.detect;

import java.util.Arrays;

import services.ml.internal.OptionsProto;
import com.google.android.gms.common.internal.Objects;

/**
 * Set of options for configuring the language identification detector.
 */
public class LanguageIdentifierOptions {

    /** Options without a confidence threshold. */
    public static final LanguageIdentifierOptions DEFAULT = new LanguageIdentifierOptions(null, null);

    /**
     * Value used to set the confidence threshold.
     *
     * <p>When {@code null}, 0.5 is used to identify a language and 0.01 to identify possible
     * languages.
     */
    public final Float confidenceThreshold;

    /**
     * The second argument is not stored; only the threshold is kept.
     */
    public LanguageIdentifierOptions(Float confidenceThreshold, LanguageIdentifierDefaults LanguageIdentifierDefaults) {
        this.confidenceThreshold = confidenceThreshold;
    }

    /** Returns these options as a proto to be logged. */
    public final OptionsProto toProto() {
        // A null threshold logs the shared default proto with no threshold set.
        if (confidenceThreshold == null) {
            return OptionsProto.DEFAULT_INSTANCE;
        }
        OptionsProto.Builder builder = (OptionsProto.Builder) OptionsProto.DEFAULT_INSTANCE.toBuilder();
        float threshold = confidenceThreshold;
        // The builder may share the default instance, so copyOnWrite gives it a private copy
        // before its fields are written directly.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        OptionsProto proto = (OptionsProto) builder.instance;
        proto.bitField0 |= 4;
        proto.confidenceThreshold = threshold;
        return (OptionsProto) builder.build();

    }

    /**
     * Equality and hash use only the threshold, so two options with equal thresholds, or both
     * null, are interchangeable as map keys.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{confidenceThreshold});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageIdentifierOptions)) {
            return false;
        }
        LanguageIdentifierOptions other =
                (LanguageIdentifierOptions) obj;
        return Objects.equal(other.confidenceThreshold, confidenceThreshold);
    }
}
