package translate;

import android.content.Context;
import android.os.SystemClock;

import b.b.b.a.i.j.d4;
import b.b.b.a.i.j.f0;
import b.b.b.a.i.j.g3;
import b.b.b.a.i.j.h0;
import b.b.b.a.i.j.j2;
import b.b.b.a.i.j.j3;
import b.b.b.a.i.j.l2;
import b.b.b.a.i.j.q3;
import b.b.b.a.i.j.v3;
import b.b.b.a.i.j.w3;
import b.b.b.a.i.j.z0;

import com.google.firebase.ml.naturallanguage.translate.internal.TranslateJni;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native translator whose loading goes through the model manager, so close() queues a
 * release instead of freeing the model directly.
 */
public class Translator implements Closeable {
    public final b.b.c.n.c.d.d_2 options;
    public final b.b.c.l.a_2<b.b.c.n.c.d.g.l.b_2> modelProvider;
    public final TranslateJni nativeTranslator;
    public final q3 logger;
    public final j3 resourceManager;
    public final v3 modelManager;
    public final w3 loader;
    public final AtomicBoolean closed;

    /**
     * Every log entry carries options.a() alongside the given stats.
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
        v3 modelManager = this.modelManager;
        w3 loader = this.loader;
        // putIfAbsent keeps one release operation per loader. Reusing that stored object lets
        // removeMessages match the one an earlier close() queued, so the request is not queued
        // twice.
        synchronized (modelManager) {
            if (loader != null) {
                modelManager.e.putIfAbsent(loader, modelManager.new a_2(loader, "OPERATION_RELEASE"));
                v3.a_2 operation = (v3.a_2) modelManager.e.get(loader);
                modelManager.a_5.b_4.removeMessages(1, operation);
                modelManager.a_5.b(operation, 0);
            }
        }
    }

    public Translator(b.b.c.n.c.d.d_2 options, b.b.c.l.a_2<b.b.c.n.c.d.g.l.b_2> modelProvider, TranslateJni translateJni, q3 logger, j3 resourceManager, v3 modelManager) {
        this.options = options;
        this.modelProvider = modelProvider;
        this.nativeTranslator = translateJni;
        this.logger = logger;
        this.resourceManager = resourceManager;
        this.modelManager = modelManager;
        this.loader = new TranslatorLoader(translateJni);
        // closed starts as true and no code here changes it. TranslatorLoader.b() reports its
        // value in the load stats.
        this.closed = new AtomicBoolean(true);
    }

    /**
     * Passes a() straight through. b() times the native load and logs it whether the load succeeds
     * or fails.
     */
    public final class TranslatorLoader implements w3 {
        public final w3 delegate;

        public TranslatorLoader(w3 delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void a() {
            delegate.a();
        }

        @Override
        public final void b() throws b.b.c.n.a.a_2 {
            l2 loadEvent = l2.ON_DEVICE_TRANSLATOR_LOAD;
            // The start is taken before the load, so the time in finally covers it. For example,
            // 500 to 620 logs 120 ms.
            long startTime = SystemClock.elapsedRealtime();
            boolean isClosed = closed.get();
            h0.a_2 loadStats = (h0.a_2) h0.zzmq.j();
            loadStats.n(isClosed);
            z0.a_2 logEntry = z0.n();
            logEntry.n(options.a());

            try {
                delegate.b();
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
                // The exception is rethrown unchanged, and the finally block logs it before it
                // propagates.
                throw e;
            } finally {
                // Runs exactly once per b() call, on success and failure alike.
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
     * Builds one Translator per options value. createTranslator and b() both go through the
     * superclass b().
     */
    public static class TranslatorFactory extends g3 {
        public final Context context;
        public final b.b.c.l.a_2<b.b.c.n.c.d.g.l.b_2> modelProvider;
        public final q3 logger;
        public final j3 resourceManager;
        public final v3 modelManager;
        public final d4 downloadConditions;
        public final b.b.c.n.c.d.g.b_2 downloadSource;

        public TranslatorFactory(Context context, b.b.c.l.a_2<b.b.c.n.c.d.g.l.b_2> modelProvider, q3 logger, j3 resourceManager, v3 modelManager, d4 downloadConditions, b.b.c.n.c.d.g.b_2 downloadSource) {
            this.context = context;
            this.modelProvider = modelProvider;
            this.logger = logger;
            this.resourceManager = resourceManager;
            this.modelManager = modelManager;
            this.downloadConditions = downloadConditions;
            this.downloadSource = downloadSource;
        }

        public Translator createTranslator(b.b.c.n.c.d.d_2 options) {
            return (Translator) super.b(options);
        }

        @Override
        public final Object a(Object object) {
            b.b.c.n.c.d.d_2 options = (b.b.c.n.c.d.d_2) object;
            // The lenient lookup passes id 21 to the native side as "iw" and rejects no id here.
            String code = LanguageCodes.getLanguageCodeLenient(options.a_5);
            String code2 = LanguageCodes.getLanguageCodeLenient(options.b_4);
            TranslateJni translateJni = new TranslateJni(this.context, this.downloadSource, this.downloadConditions, code, code2);
            Translator translator = new Translator(options, this.modelProvider, translateJni, this.logger, this.resourceManager, this.modelManager);
            v3 resourceRegistry = translator.modelManager;
            w3 modelSource = translator.loader;
            // Registration happens under the registry lock. A loader already registered only logs;
            // otherwise it is added, a load operation is queued and a(modelSource) is called.
            synchronized (resourceRegistry) {
                a.b.k.r.q(modelSource, "Model source can not be null");
                v3.f.b("ModelResourceManager", "Add auto-managed model resource");
                if (resourceRegistry.c.contains(modelSource)) {
                    v3.f.e("ModelResourceManager", "The model resource is already registered.");
                } else {
                    resourceRegistry.c.add(modelSource);
                    resourceRegistry.a_5.a(resourceRegistry.new a_2(modelSource, "OPERATION_LOAD"));
                    resourceRegistry.a(modelSource);
                }
            }

            z0.a_2 logEntry = translator.newLogEntry(h0.zzmq);
            l2 createEvent = l2.ON_DEVICE_TRANSLATOR_CREATE;
            f0.a_2 event = f0.p();
            event.m(logEntry);
            translator.logger.b(event, createEvent);
            b.b.c.p.p.j fetchSettings = downloadSource.a.g;
            // The settings fetch uses the stored minimum_fetch_interval_in_seconds or j.j as the
            // default. It is not awaited, and the translator is returned at once.
            fetchSettings.a(fetchSettings.h.a.getLong("minimum_fetch_interval_in_seconds", b.b.c.p.p.j.j)).k(b.b.c.p.e_2.a)
                    .d(new b.b.c.n.c.d.g.a_2(downloadSource));
            return translator;
        }

        @Override
        public final Object b(Object object) {
            return (Translator) super.b((b.b.c.n.c.d.d_2) object);
        }
    }
}
