/*
 * Lets the component container produce a ContextHolder: create wraps the Context the container
 * already provides in a new holder on each call, and INSTANCE gives callers one shared factory
 * object.
 */
package mlkit.languageid;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import services.ml.internal.ContextHolder;

/**
 * {@link ComponentFactory} to create a {@link ContextHolder} from the {@link Context}.
 */
public final class ContextComponentFactory implements ComponentFactory {

    public static final ComponentFactory INSTANCE = new ContextComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new ContextHolder(componentContainer.get(Context.class));
    }
}
