/*
 * Tells the component container how to build a SmartReplyClient: create pulls an event logger and
 * a reply predictor from the container and pairs them with a language identifier.
 */
package mlkit.languageid;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import mlkit.languageid.detect.LanguageIdentifierImpl;
import mlkit.languageid.detect.LanguageIdentifierOptions;
import smartreply.SmartReplyClient;
import services.ml.internal.EventLogger;
import app.smartreply.ReplyPredictor;

/**
 * {@link ComponentFactory} to create {@link SmartReplyClient}.
 */
public final class ClientComponentFactory implements ComponentFactory {

    public static final ComponentFactory INSTANCE = new ClientComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        ComponentContainer container = componentContainer;
        final EventLogger logger = container.get(EventLogger.class);
        final ReplyPredictor predictor = container.get(ReplyPredictor.class);
        // The identifier comes from the LanguageIdentifierImpl.Factory looked up with DEFAULT
        // options, that is, with no confidence threshold set.
        return new SmartReplyClient(logger, predictor,
                container.get(LanguageIdentifierImpl.Factory.class).get(LanguageIdentifierOptions.DEFAULT));
    }
}
