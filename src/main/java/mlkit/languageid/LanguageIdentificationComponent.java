/*
 * Bundles providers for the smart reply client, the language identifier factory and the translator
 * factory, and exposes the container's instance of this class through a static lookup. getInstance
 * first checks that the MlKitContext exists and is active, then asks its component runtime for
 * this class.
 */
package mlkit.languageid;

import mlkit.MlKitContext;
import com.google.firebase.inject.Provider;
import mlkit.languageid.detect.LanguageIdentifierImpl;
import smartreply.SmartReplyClient;
import translate.Translator;
import com.google.android.gms.common.internal.Preconditions;

/** Holds the providers of the language identification components. */
public class LanguageIdentificationComponent {

    /**
     * Throws a NullPointerException if MlKitContext.getInstance returns null, before ensureActive
     * or the runtime lookup can run.
     */
    public static LanguageIdentificationComponent getInstance() {
        MlKitContext firebaseApp = MlKitContext.getInstance();
        Preconditions.checkNotNull(firebaseApp, "MlKitContext can not be null");
        firebaseApp.ensureActive();
        return firebaseApp.componentRuntime.get(LanguageIdentificationComponent.class);
    }

    public final Provider<LanguageIdentifierImpl.Factory> factoryProvider;
    public final Provider<Translator.TranslatorFactory> modelManagerProvider;

    public final Provider<SmartReplyClient> creatorProvider;

    public LanguageIdentificationComponent(
            Provider<SmartReplyClient> creatorProvider,
            Provider<LanguageIdentifierImpl.Factory> factoryProvider,
            Provider<Translator.TranslatorFactory> modelManagerProvider) {
        this.creatorProvider = creatorProvider;
        this.factoryProvider = factoryProvider;
        this.modelManagerProvider = modelManagerProvider;
    }
}
