package mlkit.languageid.detect;

/** Marker type taken by the {@link LanguageIdentifierImpl.ModelLoadTracker} constructor. */
public final class LanguageIdentifierConstants {}
