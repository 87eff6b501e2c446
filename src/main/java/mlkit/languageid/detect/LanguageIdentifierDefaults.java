package mlkit.languageid.detect;

/** Marker type taken by the {@link LanguageIdentifierOptions} constructor. */
public final class LanguageIdentifierDefaults {}
