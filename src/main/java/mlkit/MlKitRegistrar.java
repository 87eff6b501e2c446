/*
 * Lists the components that the Firebase component runtime builds for the ML jobs. Each entry
 * gives the types it needs and a factory that makes it. The runtime resolves dependencies by type,
 * so every required type must be available to the container; Context is not registered here and
 * must come from outside. Shared infrastructure feeds language identification, smart reply and
 * translate. The top-level LanguageIdentificationComponent takes providers, so its three services
 * are built only when first requested.
 */
package mlkit;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.ArrayList;
import java.util.List;

import app.smartreply.ReplyPredictor;
import app.smartreply.inject.PredictorComponent;
import b.b.b.a.i.i.c4;
import b.b.b.a.i.j.d4;
import b.b.b.a.i.j.q3;
import services.ml.internal.WorkerThreadExecutor;
import b.b.c.n.c.d.g.b_2;
import b.b.c.p.n;
import mlkit.languageid.ClientComponentFactory;
import mlkit.languageid.ContextComponentFactory;
import mlkit.languageid.LanguageIdentificationComponent;
import mlkit.languageid.LanguageIdentificationComponentFactory;
import mlkit.languageid.LanguageIdentifierFactory;
import mlkit.languageid.detect.LanguageIdentifierImpl;
import services.ml.internal.ContextHolder;
import services.ml.internal.EventLogger;
import services.ml.internal.MlLogger;
import services.ml.internal.ModelResourceManager;
import services.ml.internal.ModelTaskRunner;
import services.ml.internal.TaskQueue;
import smartreply.SmartReplyClient;
import translate.Translator;
import translate.TranslatorComponentFactory;
import translate.model.download.DownloadControllerComponentFactory;
import translate.model.download.ModelDownloadController;

/** Every component that the ML jobs look up through MlKitContext. */
public class MlKitRegistrar implements ComponentRegistrar {

  @Override
  @SuppressWarnings("unchecked")
  public List<Component<?>> getComponents() {
    // Each builder declares its dependencies with add. A factory may only fetch types it declared,
    // because the container rejects lookups it was not told about.
    List<Component<?>> components = new ArrayList<>();
    // Shared ML infrastructure.
    components.add(Component.builder(TaskQueue.class)
        .factory(c -> TaskQueue.getInstance())
        .build());
    // Each component is built once per container, so ModelResourceManager and ModelTaskRunner wrap
    // the same TaskQueue instance that every other dependent sees.
    components.add(Component.builder(ModelResourceManager.class)
        .add(Dependency.required(TaskQueue.class))
        .factory(c -> new ModelResourceManager(c.get(TaskQueue.class)))
        .build());
    // The runner is built on the manager, so code that needs both gets the same manager through
    // either path.
    components.add(Component.builder(ModelTaskRunner.class)
        .add(Dependency.required(ModelResourceManager.class))
        .factory(c -> new ModelTaskRunner(c.get(ModelResourceManager.class)))
        .build());
    // Has no dependencies. The same EventLogger instance goes to MlLogger.Factory, to
    // SmartReplyClient and to c4.a_2.
    components.add(Component.builder(EventLogger.class)
        .factory(c -> new EventLogger())
        .build());
    // The logger factory wraps the shared EventLogger, which is why it lists EventLogger as
    // required.
    components.add(Component.builder(MlLogger.Factory.class)
        .add(Dependency.required(EventLogger.class))
        .factory(c -> new MlLogger.Factory(c.get(EventLogger.class)))
        .build());
    // ContextComponentFactory builds the holder from the required Context. The holder is handed on
    // to c4.a_2 below.
    components.add(Component.builder(ContextHolder.class)
        .add(Dependency.required(Context.class))
        .factory(ContextComponentFactory.INSTANCE)
        .build());
    // Language identification.
    components.add(Component.builder(LanguageIdentifierImpl.Factory.class)
        .add(Dependency.required(Context.class))
        .add(Dependency.required(MlLogger.Factory.class))
        .add(Dependency.required(ModelResourceManager.class))
        .add(Dependency.required(ModelTaskRunner.class))
        .factory(LanguageIdentifierFactory.INSTANCE)
        .build());
    // Smart reply; without a ReplyPredictor component the client has no model.
    components.add(Component.builder(SmartReplyClient.class)
        .add(Dependency.required(EventLogger.class))
        .add(Dependency.optional(ReplyPredictor.class))
        .add(Dependency.required(LanguageIdentifierImpl.Factory.class))
        .factory(ClientComponentFactory.INSTANCE)
        .build());
    // The entry point of the language, smart reply and translate jobs: providers of the three.
    components.add(Component.builder(LanguageIdentificationComponent.class)
        .add(Dependency.requiredProvider(SmartReplyClient.class))
        .add(Dependency.requiredProvider(LanguageIdentifierImpl.Factory.class))
        .add(Dependency.requiredProvider(Translator.TranslatorFactory.class))
        .factory(LanguageIdentificationComponentFactory.INSTANCE)
        .build());
    // Smart reply.
    components.add(Component.builder(n.class)
        .add(Dependency.required(Context.class))
        .factory(c -> new n(c.get(Context.class)))
        .build());
    // Constructed with the shared EventLogger and ContextHolder, the WorkerThreadExecutor
    // singleton and the label "smartreply". Only the first two come from the container, so only
    // they are declared.
    components.add(Component.builder(c4.a_2.class)
        .add(Dependency.required(EventLogger.class))
        .add(Dependency.required(ContextHolder.class))
        .factory(c -> new c4.a_2(c.get(EventLogger.class), c.get(ContextHolder.class),
            WorkerThreadExecutor.INSTANCE, "smartreply"))
        .build());
    // Registering ReplyPredictor here is what fills SmartReplyClient's optional dependency.
    // Removing this entry, or any of its five required types, leaves that dependency empty.
    components.add(Component.builder(ReplyPredictor.class)
        .add(Dependency.required(Context.class))
        .add(Dependency.required(n.class))
        .add(Dependency.required(ModelResourceManager.class))
        .add(Dependency.required(ModelTaskRunner.class))
        .add(Dependency.required(c4.a_2.class))
        .factory(PredictorComponent.FACTORY)
        .build());
    // Translate.
    components.add(Component.builder(q3.class)
        .factory(c -> new q3())
        .build());
    // d4 is built from Context. ModelDownloadController and TranslatorFactory both receive this
    // one instance.
    components.add(Component.builder(d4.class)
        .add(Dependency.required(Context.class))
        .factory(c -> new d4(c.get(Context.class)))
        .build());
    // Built from whatever n.b returns for the string "translate". That is why it depends on the n
    // component registered above.
    components.add(Component.builder(b_2.class)
        .add(Dependency.required(n.class))
        .factory(c -> new b_2(c.get(n.class).b("translate")))
        .build());
    // DownloadControllerComponentFactory may only fetch Context, q3 and d4. Any lookup added there
    // must also be declared on this builder.
    components.add(Component.builder(ModelDownloadController.class)
        .add(Dependency.required(Context.class))
        .add(Dependency.required(q3.class))
        .add(Dependency.required(d4.class))
        .factory(DownloadControllerComponentFactory.INSTANCE)
        .build());
    // The download controller is declared as requiredProvider to match the getProvider call in
    // TranslatorComponentFactory, so building a translator factory does not build the controller.
    // The other six types are resolved right away.
    components.add(Component.builder(Translator.TranslatorFactory.class)
        .add(Dependency.required(Context.class))
        .add(Dependency.requiredProvider(ModelDownloadController.class))
        .add(Dependency.required(q3.class))
        .add(Dependency.required(ModelTaskRunner.class))
        .add(Dependency.required(ModelResourceManager.class))
        .add(Dependency.required(d4.class))
        .add(Dependency.required(b_2.class))
        .factory(TranslatorComponentFactory.INSTANCE)
        .build());
    return components;
  }
}
