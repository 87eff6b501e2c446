/*
 * Supplies the container with a LanguageIdentifierImpl.Factory built from the Context, a logger,
 * the model resource manager and the model task runner.
 */
package mlkit.languageid;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import mlkit.languageid.detect.LanguageIdentifierImpl;
import services.ml.internal.MlLogger;
import services.ml.internal.ModelResourceManager;
import services.ml.internal.ModelTaskRunner;

/**
 * {@link ComponentFactory} to create {@link LanguageIdentifierImpl.Factory} from {@link
 * ComponentContainer}.
 */
public final class LanguageIdentifierFactory implements ComponentFactory {

    public static final ComponentFactory INSTANCE = new LanguageIdentifierFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        ComponentContainer container = componentContainer;

        // Every identifier this factory later creates receives these same logger, manager and
        // runner objects; only its native wrapper is created new for each identifier.
        return new LanguageIdentifierImpl.Factory(
                container.get(Context.class),
                container.get(MlLogger.Factory.class).create(3),
                container.get(ModelResourceManager.class),
                container.get(ModelTaskRunner.class));
    }
}
