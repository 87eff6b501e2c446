/*
 * Serves image classification over binder: the constructor builds a native session from the
 * options plus labels chosen by config rules, classify runs that session on a Bitmap and logs
 * timing, and close frees the native handle. classify and close share the session's handle, which
 * close sets to zero; once it is zero, each name lookup in classify throws IllegalStateException.
 * The constructor reads config through MemoizedConfig.instance, so that supplier must work at
 * construction time.
 */
package app.ipc;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.vision.L;
import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;
import com.google.android.libraries.vision.visionkit.recognition.classifier.NativeClassifier;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.supplier.ConfigFlags;
import app.supplier.MemoizedConfig;
import proto.message.ClassifierSession;
import proto.message.EntryListMessage;
import proto.message.EntryMessage;
import proto.message.StringValueMessage;
import vision.LabelRule;
import vision.classifier.Classification;
import vision.classifier.ClassifierBinder;
import vision.classifier.ClassifierOptions;
import vision.classifier.ClassifyRequest;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ImageClassifier extends ClassifierBinder.Stub {
    /**
     * Session whose handle field every native name lookup and close use; a zero handle means not
     * initialized or closed.
     */
    public final ClassifierSession nativeClassifier;

    public final DynamiteClearcutLogger clearcutLogger;

    public ImageClassifier(Context context, ClassifierOptions options, DynamiteClearcutLogger clearcutLogger) {
        VisionContext.init(context);

        y4.a_2 builder = StringValueMessage.DEFAULT_INSTANCE.newBuilderForType();

        // Every write below uses the same guard: if the builder was already built, copyOnWrite
        // runs and isBuilt is cleared before the instance is touched.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }

        StringValueMessage.setStringValue((StringValueMessage) builder.instance, "MobileIca8bit");

        int mode = options.mode;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }

        StringValueMessage modeMessage = (StringValueMessage) builder.instance;
        // Stores the mode with bit 4 set in bitField; the threshold below sets bit 8.
        modeMessage.bitField |= 4;
        modeMessage.zzic = mode;
        float threshold = options.threshold;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }

        StringValueMessage thresholdMessage = (StringValueMessage) builder.instance;
        thresholdMessage.bitField |= 8;
        thresholdMessage.zzid = threshold;
        int level = options.level;
        // A HashSet, so a label named by several matching rules is passed on once.
        AbstractCollection labels = new HashSet<>(0);

        // Collect the labels of all rules whose level range admits this level.
        for (LabelRule rule : ((ConfigFlags) MemoizedConfig.instance.get()).ruleSet().rules) {
            // A bound applies only when its bitField bit is set (1 for minLevel, 2 for maxLevel),
            // and both bounds are inclusive. With minLevel 3 and no max, level 2 is skipped while
            // level 3 or 5 is admitted.
            boolean hasMin = (rule.bitField & 1) != 0;
            boolean belowMin = hasMin && level < rule.minLevel;

            boolean hasMax = (rule.bitField & 2) != 0;
            boolean aboveMax = hasMax && level > rule.maxLevel;

            if (!belowMin && !aboveMax) {
                labels.addAll(rule.labels);
            }
        }

        // Order follows HashSet iteration, so the label order is not fixed.
        ArrayList labelList = new ArrayList<>(labels);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }

        StringValueMessage labelMessage = (StringValueMessage) builder.instance;
        // The list field may be unmodifiable, so it is swapped for a mutable copy before labels
        // are appended.
        if (!labelMessage.zzie.isModifiable()) {
            labelMessage.zzie = y4.mutableCopy(labelMessage.zzie);
        }

        ListHelper.addAll(labelList, labelMessage.zzie);

        // Built only after all fields are set; the session is created from that one message.
        nativeClassifier = new ClassifierSession((StringValueMessage) builder.build());
        this.clearcutLogger = clearcutLogger;
    }

    @TargetApi(15)
    @Override
    public final Classification[] classify(IObjectWrapper imageWrapper, ClassifyRequest request) throws RemoteException {
        // The cast throws ClassCastException if the wrapper holds anything but a Bitmap.
        Bitmap bitmap = (Bitmap) ObjectWrapper.unwrap(imageWrapper);
        // Timing starts before the native call and is read after sorting and truncation, so the
        // logged duration covers the whole classification but not the logging.
        long startTime = SystemClock.elapsedRealtime();
        long elapsed;
        try {
            // Never taken; declares the IOException handled below.
            if (false) {
                throw (IOException) null;
            }

            EntryListMessage entryWrapper = nativeClassifier.classify(bitmap);
            if (entryWrapper == null) {
                L.e("Result is null.");
                throw new RemoteException("Result is null");
            }

            // Exactly one class list is accepted; zero or several reach the caller as
            // RemoteException.
            if (entryWrapper.items.size() != 1) {
                String message = String.format(Locale.getDefault(), "Expected 1 list of classes, got %d", entryWrapper.items.size());
                L.e("%s", message);
                throw new RemoteException(message);
            }

            EntryMessage entryList = entryWrapper.items.get(0);
            List entries = entryList.entries;
            // Passed with each classIndex to both native name lookups.
            int count = entryList.value;
            int limit = request.limit;
            int size = entries.size();
            Classification[] results = new Classification[size];

            for (int index = 0; index != entries.size(); ++index) {
                s0 node = (s0) entries.get(index);
                int classIndex = node.classIndex;

                long handle = nativeClassifier.handle;
                // The handle is re-read and checked before each native call; zero means close has
                // run or the session never opened.
                if (handle == 0L) {
                    throw new IllegalStateException("Native classifier is not initialized or has been closed");
                }

                String className = NativeClassifier.getClassName(handle, count, classIndex);

                handle = nativeClassifier.handle;
                if (handle == 0L) {
                    throw new IllegalStateException("Native classifier is not initialized or has been closed");
                }

                String displayName = NativeClassifier.getClassDisplayName(handle, count, classIndex);

                float score = node.score;
                results[index] = new Classification(className, displayName, score);
            }

            Arrays.sort(results, new ScoreComparator());
            // Truncates only when 0 <= limit < size: with 5 results, limit 3 keeps the first three
            // after sorting and limit 0 returns an empty array, while -1 or any limit of 5 or more
            // keeps all.
            if (limit != -1 && limit >= 0 && limit < size) {
                results = Arrays.copyOf(results, limit);
            }

            DynamiteClearcutLogger logger = clearcutLogger;
            int resultCount = results.length;
            elapsed = SystemClock.elapsedRealtime() - startTime;
            // The event nests three levels: a ClassificationEvent named "label" with duration and
            // result count, inside a VisionEvent, inside a LogEvent handed to the logger.
            ClassificationEvent.Builder eventBuilder = (ClassificationEvent.Builder) ClassificationEvent.DEFAULT_INSTANCE.newBuilderForType();

            if (eventBuilder.isBuilt) {
                eventBuilder.copyOnWrite();
                eventBuilder.isBuilt = false;
            }

            ClassificationEvent.setName(eventBuilder.instance, "label");
            eventBuilder.setDurationMillis(elapsed);
            eventBuilder.setResultCount(resultCount);

            y4.a_2 visionBuilder = VisionEvent.DEFAULT_INSTANCE.newBuilderForType();

            if (visionBuilder.isBuilt) {
                visionBuilder.copyOnWrite();
                visionBuilder.isBuilt = false;
            }

            VisionEvent.setClassificationEvent((VisionEvent) visionBuilder.instance, (ClassificationEvent) eventBuilder.build());
            VisionEvent visionEvent = (VisionEvent) visionBuilder.build();

            y4.a_2 logBuilder = LogEvent.newBuilder();

            if (logBuilder.isBuilt) {
                logBuilder.copyOnWrite();
                logBuilder.isBuilt = false;
            }

            LogEvent.setVisionEvent((LogEvent) logBuilder.instance, visionEvent);

            logger.zza(3, (LogEvent) logBuilder.build());
            return results;
        } catch (IOException e) {
            // A parse failure is logged and answered with an empty array rather than an exception.
            L.e(e, "Failed to parse result");
            return new Classification[0];
        }
    }

    @Override
    public final void close() {
        // Closing twice does nothing more: the handle is zeroed after the first close, so later
        // calls skip NativeClassifier.close.
        ClassifierSession session = nativeClassifier;

        long handle = session.handle;
        if (handle != 0L) {
            NativeClassifier.close(handle);
            session.handle = 0L;
        }
    }
}
