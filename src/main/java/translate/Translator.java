/*
 * Ties a native TranslateJni engine to the shared ModelResourceManager and to load and create
 * telemetry. TranslatorFactory.create builds a Translator for the given options, registers its
 * loader with the manager, which queues an OPERATION_LOAD, and logs a create event. The loader's
 * load() times delegate.load() and logs a load event whether it succeeds or throws. close() queues
 * an OPERATION_RELEASE for the same loader with no delay.
 */
package translate;

import android.content.Context;
import android.os.SystemClock;

import b.b.b.a.i.j.d4;
import b.b.b.a.i.j.f0;
import services.ml.internal.LazyInstanceMap;
import b.b.b.a.i.j.h0;
import b.b.b.a.i.j.j2;
import services.ml.internal.ModelTaskRunner;
import b.b.b.a.i.j.l2;
import b.b.b.a.i.j.q3;
import services.ml.internal.ModelResourceManager;
import services.ml.internal.ModelResource;
import b.b.b.a.i.j.z0;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.inject.Provider;
import com.google.firebase.ml.naturallanguage.translate.FirebaseTranslatorOptions;
import com.google.firebase.ml.naturallanguage.translate.internal.TranslateJni;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

import mlkit.common.MlKitException;
import translate.model.download.ModelDownloadController;

public class Translator implements Closeable {
    public final FirebaseTranslatorOptions options;
    public final Provider<ModelDownloadController> modelProvider;
    public final TranslateJni nativeTranslator;
    public final q3 logger;
    public final ModelTaskRunner resourceManager;
    public final ModelResourceManager modelManager;
    public final ModelResource loader;
    /**
     * Starts true; load() copies its current value into the load stats.
     */
    public final AtomicBoolean closed;

    /**
     * Starts a z0 log entry tagged with options.a() and the given h0 stats, applying the same d
     * and j() step as other direct writes to c.
     */
    public final z0.a_2 newLogEntry(h0 event) {
        z0.a_2 n = z0.n();
        n.n(options.a());
        if (n.d) {
            n.j();
            n.d = false;
        }
        z0.k(n.c, event);
        return n;
    }

    @Override
    public void close() {
        ModelResourceManager modelManager = this.modelManager;
        ModelResource loader = this.loader;
        // Holds the manager's lock so that storing, cancelling and requeueing the operation happen
        // as one step with respect to factory registration, which takes the same lock.
        synchronized (modelManager) {
            if (loader != null) {
                // If an operation is already stored for this loader, that one is kept and requeued
                // instead of the new release operation.
                modelManager.operations.putIfAbsent(loader, modelManager.new Operation(loader, "OPERATION_RELEASE"));
                ModelResourceManager.Operation operation = modelManager.operations.get(loader);
                // Removes any pending what=1 message carrying this operation so it does not run
                // twice, then posts it again with zero delay.
                modelManager.taskQueue.handler.removeMessages(1, operation);
                modelManager.taskQueue.enqueueDelayed(operation, 0);
            }
        }
    }

    public Translator(FirebaseTranslatorOptions options, Provider<ModelDownloadController> modelProvider, TranslateJni translateJni, q3 logger, ModelTaskRunner resourceManager, ModelResourceManager modelManager) {
        this.options = options;
        this.modelProvider = modelProvider;
        this.nativeTranslator = translateJni;
        this.logger = logger;
        this.resourceManager = resourceManager;
        this.modelManager = modelManager;
        // Wraps translateJni so that each load is timed and logged; the manager holds this
        // wrapper, not the JNI object.
        this.loader = new TranslatorLoader(translateJni);
        this.closed = new AtomicBoolean(true);
    }

    /**
     * release() passes straight through to the delegate, while load() wraps the delegate's load
     * with timing, error capture and one log event.
     */
    public final class TranslatorLoader implements ModelResource {
        public final ModelResource delegate;

        public TranslatorLoader(ModelResource delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void release() {
            delegate.release();
        }

        @Override
        public final void load() throws MlKitException {
            l2 loadEvent = l2.ON_DEVICE_TRANSLATOR_LOAD;
            long startTime = SystemClock.elapsedRealtime();
            // Read before loading, so the stats record the flag as it was when the load started.
            boolean isClosed = closed.get();
            h0.a_2 loadStats = (h0.a_2) h0.zzmq.j();
            loadStats.n(isClosed);
            z0.a_2 logEntry = z0.n();
            logEntry.n(options.a());

            try {
                delegate.load();
            } catch (Exception e) {
                j2 error = j2.UNKNOWN_ERROR;
                if (loadStats.d) {
                    loadStats.j();
                    loadStats.d = false;
                }
                h0.k((h0) loadStats.c, error);
                if (e.getCause() instanceof TranslateJni.b_2) {
                    logEntry.o(((TranslateJni.b_2) e.getCause()).b);
                }
                throw e;
            } finally {
                loadStats.m(SystemClock.elapsedRealtime() - startTime);
                logEntry.m(loadStats);
                q3 eventLogger = logger;
                f0.a_2 event = f0.p();
                event.m(logEntry);
                eventLogger.b(event, loadEvent);

            }

        }
    }

    /**
     * Holds the dependencies every Translator shares; create builds one Translator for the options
     * it receives, and both get and createTranslator pass the options to the superclass get.
     */
    public static class TranslatorFactory extends LazyInstanceMap {
        public final Context context;
        public final Provider<ModelDownloadController> modelProvider;
        public final q3 logger;
        public final ModelTaskRunner resourceManager;
        public final ModelResourceManager modelManager;
        public final d4 downloadConditions;
        public final b.b.c.n.c.d.g.b_2 downloadSource;

        public TranslatorFactory(Context context, Provider<ModelDownloadController> modelProvider, q3 logger, ModelTaskRunner resourceManager, ModelResourceManager modelManager, d4 downloadConditions, b.b.c.n.c.d.g.b_2 downloadSource) {
            this.context = context;
            this.modelProvider = modelProvider;
            this.logger = logger;
            this.resourceManager = resourceManager;
            this.modelManager = modelManager;
            this.downloadConditions = downloadConditions;
            this.downloadSource = downloadSource;
        }

        public Translator createTranslator(FirebaseTranslatorOptions options) {
            return (Translator) super.get(options);
        }

        @Override
        public final Object create(Object object) {
            FirebaseTranslatorOptions options = (FirebaseTranslatorOptions) object;
            // Lenient lookup, so a source or target of 21 reaches the native engine as "iw" rather
            // than "he".
            String code = LanguageCodes.getLanguageCodeLenient(options.getSourceLanguage());
            String code2 = LanguageCodes.getLanguageCodeLenient(options.getTargetLanguage());
            TranslateJni translateJni = new TranslateJni(this.context, this.downloadSource, this.downloadConditions, code, code2);
            Translator translator = new Translator(options, this.modelProvider, translateJni, this.logger, this.resourceManager, this.modelManager);
            ModelResourceManager resourceRegistry = translator.modelManager;
            ModelResource modelSource = translator.loader;
            // Mirrors close(): under the manager's lock, a loader already in resources is only
            // logged; otherwise it is added, an OPERATION_LOAD is queued and onResourceRegistered
            // is called.
            synchronized (resourceRegistry) {
                Preconditions.checkNotNull(modelSource, "Model source can not be null");
                ModelResourceManager.LOGGER.debug("ModelResourceManager", "Add auto-managed model resource");
                if (resourceRegistry.resources.contains(modelSource)) {
                    ModelResourceManager.LOGGER.info("ModelResourceManager", "The model resource is already registered.");
                } else {
                    resourceRegistry.resources.add(modelSource);
                    resourceRegistry.taskQueue.enqueue(resourceRegistry.new Operation(modelSource, "OPERATION_LOAD"));
                    resourceRegistry.onResourceRegistered(modelSource);
                }
            }

            // The create event, with h0.zzmq as its stats, is logged after registration.
            z0.a_2 logEntry = translator.newLogEntry(h0.zzmq);
            l2 createEvent = l2.ON_DEVICE_TRANSLATOR_CREATE;
            f0.a_2 event = f0.p();
            event.m(logEntry);
            translator.logger.b(event, createEvent);
            // Starts a settings fetch on downloadSource using the stored
            // minimum_fetch_interval_in_seconds, with j as the default; completion goes to a g.a_2
            // listener and does not hold up returning the translator.
            b.b.c.p.p.j fetchSettings = downloadSource.a.g;
            fetchSettings.a(fetchSettings.h.a.getLong("minimum_fetch_interval_in_seconds", b.b.c.p.p.j.j)).onSuccessTask(b.b.c.p.e_2.a)
                    .addOnCompleteListener(new b.b.c.n.c.d.g.a_2(downloadSource));
            return translator;
        }

        @Override
        public final Object get(Object object) {
            // Casts the key to FirebaseTranslatorOptions first, so a key of any other type fails
            // with a ClassCastException before the superclass is asked.
            return (Translator) super.get((FirebaseTranslatorOptions) object);
        }
    }
}
