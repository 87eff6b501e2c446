/*
 * Builds Translator.TranslatorFactory from the component container when the registrar's
 * TranslatorFactory entry is first needed.
 */
package translate;

import android.content.Context;

import b.b.b.a.i.j.d4;
import b.b.b.a.i.j.q3;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import services.ml.internal.ModelResourceManager;
import services.ml.internal.ModelTaskRunner;
import translate.model.download.ModelDownloadController;

/**
 * {@link ComponentFactory} to create {@link Translator.TranslatorFactory}: the download controller
 * is passed as a provider, the other parts are resolved now.
 */
public final class TranslatorComponentFactory implements ComponentFactory<Translator.TranslatorFactory> {

    /**
     * Holds no state, so the registrar shares this one instance.
     */
    public static final TranslatorComponentFactory INSTANCE = new TranslatorComponentFactory();

    @Override
    public Translator.TranslatorFactory create(ComponentContainer container) {
        // Every lookup here must match a dependency declared for this component in MlKitRegistrar,
        // or the container throws. The download controller arrives as a provider, matching its
        // requiredProvider declaration, so it is built only when something calls get on it. The
        // other six are resolved now.
        return new Translator.TranslatorFactory(
                container.get(Context.class),
                container.getProvider(ModelDownloadController.class),
                container.get(q3.class),
                container.get(ModelTaskRunner.class),
                container.get(ModelResourceManager.class),
                container.get(d4.class),
                container.get(b.b.c.n.c.d.g.b_2.class));
    }
}
