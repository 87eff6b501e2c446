/*
 * Wraps one native language model per option set and runs detection on it through a shared task
 * runner. Factory.create builds an instance, logs its creation and registers its ModelLoadTracker
 * with the ModelResourceManager, which queues a load; identify then submits a
 * LanguageIdentificationTask against that tracker, and close queues its release. Detections and
 * failed loads are reported through MlLogger together with the identifier's options. The static
 * firstCallAllowed flag is shared by all instances, so only the first identify in the process is
 * marked as a first call.
 */
package mlkit.languageid.detect;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.google.firebase.ml.naturallanguage.languageid.internal.LanguageIdentificationJni;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

import mlkit.common.MlKitException;
import services.ml.internal.ErrorCode;
import services.ml.internal.EventName;
import services.ml.internal.LanguageIdEvent;
import services.ml.internal.LazyInstanceMap;
import services.ml.internal.LogEvent;
import services.ml.internal.MlLogger;
import services.ml.internal.ModelResource;
import services.ml.internal.ModelResourceManager;
import services.ml.internal.ModelTaskRunner;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.internal.Preconditions;

/** Runs ML models over given text and detects language. */
public class LanguageIdentifierImpl implements Closeable {

    /**
     * Also serves as the key in the Factory's instance map, compared through
     * LanguageIdentifierOptions equals and hashCode.
     */
    public final LanguageIdentifierOptions options;
    /**
     * The same native object is the tracker's delegate model resource and the target of the
     * detection calls in the task classes.
     */
    public final LanguageIdentificationJni jni;
    public final ModelResourceManager modelManager;
    public final MlLogger logger;
    public final ModelLoadTracker trackedModel;
    /**
     * Runs each detection task against trackedModel and returns the resulting Task to identify's
     * caller.
     */
    public final ModelTaskRunner eventLogger;
    /** Keep track of the first call to detect language. */
    public static final AtomicBoolean firstCallAllowed = new AtomicBoolean(true);

    /** Schedules an immediate release of the tracked model. */
    @Override
    public void close() {
        // Under the manager's lock, keeps whatever operation is already stored for this tracker or
        // stores a new OPERATION_RELEASE one, removes any pending message 1 for it, then posts it
        // again with no delay, so repeated close calls leave a single queued message for it.
        ModelResourceManager manager = modelManager;
        ModelLoadTracker trackedModel = this.trackedModel;
        // Factory.create takes this same lock while registering the tracker, so registration and
        // release do not interleave.
        synchronized (manager) {
            if (trackedModel != null) {
                manager.operations.putIfAbsent(trackedModel, manager.new Operation(trackedModel, "OPERATION_RELEASE"));
                ModelResourceManager.Operation operation = manager.operations.get(trackedModel);
                manager.taskQueue.handler.removeMessages(1, operation);
                Handler handler = manager.taskQueue.handler;
                handler.sendMessageDelayed(handler.obtainMessage(1, operation), 0L);
            }
        }
    }

    public LanguageIdentifierImpl(
            LanguageIdentifierOptions options,
            LanguageIdentificationJni jni,
            MlLogger logger,
            ModelResourceManager modelManager,
            ModelTaskRunner eventLogger) {
        this.options = options;
        this.jni = jni;
        this.eventLogger = eventLogger;
        this.modelManager = modelManager;
        this.logger = logger;
        // The native object becomes the tracker's delegate; the second argument is only a marker
        // type and is not stored.
        this.trackedModel = new ModelLoadTracker(jni, null);
    }

    /** Detect one language of a given text. */
    public Task<String> identify(final String text) {
        // A null text fails here on the caller's thread rather than inside the task.
        Preconditions.checkNotNull(text, "Text can not be null");
        // getAndSet clears the shared flag atomically, so only the first identify across all
        // instances gets true, even when calls race; every later call gets false.
        boolean firstCall = firstCallAllowed.getAndSet(false);
        return eventLogger.run(
                trackedModel, new LanguageIdentificationTask(this, text, firstCall));
    }

    public final void logDetection(
            long startTime,
            boolean modelWasLoadedBefore,
            LanguageIdEvent.PossibleLanguagesResult detectedLanguages,
            LanguageIdEvent.LanguageResult possibleLanguages,
            ErrorCode errorCode) {
        // Uses elapsedRealtime, the same clock the tasks used for startTime, so the duration is
        // unaffected by wall-clock changes.
        long elapsedTime = SystemClock.elapsedRealtime() - startTime;
        // The event is handed over as a supplier; DetectLogEvent reads this identifier's options
        // only when it builds the record.
        logger.logDeferred(
                new DetectLogEvent(
                        this,
                        elapsedTime,
                        modelWasLoadedBefore,
                        errorCode,
                        detectedLanguages,
                        possibleLanguages),
                EventName.ON_DEVICE_LANGUAGE_IDENTIFICATION_DETECT);
    }

    /** Wraps the model and logs failed loads. */
    public final class ModelLoadTracker implements ModelResource {
        /**
         * Load and release are forwarded to this delegate; only load adds behaviour around the
         * call.
         */
        public final ModelResource delegate;

        public ModelLoadTracker(ModelResource delegate, LanguageIdentifierConstants marker) {
            this.delegate = delegate;
        }

        @Override
        public final void load() throws MlKitException {
            // Reads the shared flag without clearing it, so this records whether identify had not
            // yet been called anywhere in the process.
            boolean modelWasLoadedBefore = firstCallAllowed.get();
            long startTimeMillis = SystemClock.elapsedRealtime();
            try {
                delegate.load();
            } catch (MlKitException e) {
                long elapsedTime = SystemClock.elapsedRealtime() - startTimeMillis;
                logger.logDeferred(
                        new ModelLoadLogEvent(LanguageIdentifierImpl.this, elapsedTime, modelWasLoadedBefore),
                        EventName.ON_DEVICE_LANGUAGE_IDENTIFICATION_LOAD);
                throw e;
            }
        }

        @Override
        public final void release() {
            delegate.release();
        }
    }

    /** Used to create a {@link LanguageIdentifierImpl}. */
    public static final class Factory extends LazyInstanceMap<LanguageIdentifierOptions, LanguageIdentifierImpl> {
        /**
         * Dependencies shared by every identifier this map creates.
         */
        public final Context context;
        public final MlLogger logger;
        public final ModelResourceManager modelManager;
        public final ModelTaskRunner eventLogger;

        @Override
        public final LanguageIdentifierImpl create(LanguageIdentifierOptions key) {
            LanguageIdentifierOptions options = (LanguageIdentifierOptions) key;
            // Each identifier gets a new native wrapper for the Context, while the logger, manager
            // and runner are shared.
            LanguageIdentifierImpl languageIdentifier =
                    new LanguageIdentifierImpl(options,
                            new LanguageIdentificationJni(context),
                            logger,
                            modelManager,
                            eventLogger);
            // A creation event carrying only the options is logged right away through log, not
            // deferred.
            LogEvent.Builder event = LogEvent.newBuilder();
            LanguageIdEvent.Builder details = LanguageIdEvent.newBuilder();
            details.setOptions(languageIdentifier.options.toProto());
            event.setLanguageIdEvent(details);
            languageIdentifier.logger.log(event, EventName.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE);
            // Registers the model as an auto-managed resource and queues its loading.
            ModelResourceManager manager = languageIdentifier.modelManager;
            ModelLoadTracker trackedModel = languageIdentifier.trackedModel;
            synchronized (manager) {
                // Throws before the manager's collections are touched if the tracker is null.
                Preconditions.checkNotNull(trackedModel, "Model source can not be null");
                ModelResourceManager.LOGGER.debug("ModelResourceManager", "Add auto-managed model resource");
                // A tracker already in resources is left as is, so a repeated registration does
                // not queue a second load.
                if (manager.resources.contains(trackedModel)) {
                    ModelResourceManager.LOGGER.info("ModelResourceManager", "The model resource is already registered.");
                } else {
                    manager.resources.add(trackedModel);
                    // The load is queued before the manager is notified, both while the lock is
                    // still held.
                    manager.taskQueue.enqueue(manager.new Operation(trackedModel, "OPERATION_LOAD"));
                    manager.onResourceRegistered(trackedModel);
                }
            }
            return languageIdentifier;
        }

        public Factory(Context context, MlLogger logger, ModelResourceManager modelManager, ModelTaskRunner eventLogger) {
            this.context = context;
            this.logger = logger;
            this.modelManager = modelManager;
            this.eventLogger = eventLogger;
        }
    }
}
