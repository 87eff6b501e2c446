/*
 * Builds a LanguageIdentificationComponent from the container by handing it providers rather than
 * instances, so getting each dependency is left to whoever later calls that provider's get.
 */
package mlkit.languageid;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import mlkit.languageid.detect.LanguageIdentifierImpl;
import smartreply.SmartReplyClient;
import translate.Translator;

/**
 * {@link ComponentFactory} to create {@link LanguageIdentificationComponent}.
 */
public final class LanguageIdentificationComponentFactory implements ComponentFactory {

    public static final ComponentFactory INSTANCE = new LanguageIdentificationComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        ComponentContainer container = componentContainer;
        // The argument order matches the component's constructor: smart reply client first, then
        // identifier factory, then translator factory.
        return new LanguageIdentificationComponent(container.getProvider(SmartReplyClient.class),
                container.getProvider(LanguageIdentifierImpl.Factory.class),
                container.getProvider(Translator.TranslatorFactory.class));
    }
}
