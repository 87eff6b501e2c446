/*
 * Wraps a predictor reached through PredictorJni. load maps the hobbes.tflite asset and stores the
 * handle that jni.a returns, suggest calls jni.b with that handle, and unload passes it to jni.c
 * and clears it. Three regex blacklist strings read through remoteConfig.a go to jni.setBlacklists
 * after each successful load, and again when the task started in the constructor succeeds and
 * LoadCallback calls applyBlacklists. The static defaults map holds the fallback strings, which
 * the constructor converts and passes to remote.f.h. Every use of nativeHandle with the jni object
 * happens while holding this object's lock, so those calls never overlap.
 */
package app.smartreply.impl;

import android.content.Context;
import android.text.TextUtils;

import app.smartreply.ReplyOptions;

import b.b.b.a.i.e.k4;
import b.b.b.a.i.i.c4;
import b.b.b.a.i.i.n9;
import b.b.b.a.i.i.o9;
import b.b.b.a.i.i.w1;
import b.b.c.p.g;
import b.b.c.p.n;
import b.b.c.p.p.f;

import com.google.android.gms.predictondevice.ReplyContextElement;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.predictondevice.SmartReplyResult;
import com.google.android.gms.predictondevice.jni.PredictorJni;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class SmartReplyPredictor extends PredictorBase {
    /**
     * Built once in the static block; it maps each of the three blacklist keys to its comma-joined
     * default string.
     */
    public static final o9<String, Object> defaults;
    public final PredictorJni jni;
    public final c4 eventLogger;
    /**
     * Obtained from remoteConfigComponent.b under the name firebaseml; applyBlacklists and
     * LoadCallback both read from it.
     */
    public final g remoteConfig;

    public SmartReplyPredictor(Context context, n remoteConfigComponent, c4 eventLogger) {
        super(context);
        this.jni = new PredictorJni(context);
        this.remoteConfig = remoteConfigComponent.b("firebaseml");

        o9 defaultValues = defaults;
        g remote = this.remoteConfig;

        // Copies defaults into a String-to-String map, turning each value into text with toString,
        // so builder.b only ever receives Strings.
        HashMap<String, String> map = new HashMap<>();
        Iterator iterator = ((Iterable)defaultValues.entrySet()).iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            map.put((String)entry.getKey(), entry.getValue().toString());
        }

        try {
            // Building f from the map can throw JSONException, which the catch below absorbs.
            f.b_2 builder = f.b();
            builder.b(map);
            f defaultConfig = builder.a();
            remote.f.h(defaultConfig, true).onSuccessTask(b.b.c.p.a_2.a);
        } catch (JSONException exception) {
            // A JSONException while building defaults goes to Tasks.forResult(null), and construction
            // continues.
            Tasks.forResult((Exception)null);
        }

        // The task from remote.g.a(86400L) is chained through b.b.c.p.f.a, and the listeners below
        // attach to the chained task, so they fire only when both steps succeed or either fails.
        Task fetchTask = remote.g.a(86400L).onSuccessTask(b.b.c.p.f.a);
        // on success, refresh the blacklists
        LoadCallback callback = new LoadCallback(this);
        Task task = fetchTask;
        // Both listeners run on TaskExecutors.MAIN_THREAD, so the applyBlacklists call made by
        // LoadCallback runs on the main thread.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
        // failures are ignored
        OnFailureListener onFailure = exception -> {};
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, onFailure);

        this.eventLogger = eventLogger;
    }

    @Override
    public final SmartReplyResult suggest(List<ReplyContextElement> list, ReplyOptions replyOptions) {
        this.logger.d("suggest");
        // limit is read before taking the lock, and a null replyOptions throws
        // NullPointerException here.
        int limit = replyOptions.limit;
        // Holding this lock keeps unload, which is synchronized on the same object, from clearing
        // the handle while jni.b is using it.
        synchronized(this) {
            SmartReplyResult result;
            if (!this.isLoaded()) {
                this.logger.e("Suggest is called with not initialized JNI");
                result = new SmartReplyResult();
            } else {
                SmartReplyResult suggested = this.jni.b(this.nativeHandle, list, limit);
                result = suggested;
                // A null from jni.b becomes an empty SmartReplyResult, so with either branch this
                // method never returns null.
                if (suggested == null) {
                    result = new SmartReplyResult();
                }
            }

            return result;
        }
    }

    @Override
    public final synchronized void unload() {
        this.logger.d("unload");
        this.logger.d("unload");
        // jni.c is called only for a live handle, but both fields are cleared either way, so a
        // second unload skips jni.c and a later load starts fresh.
        if (this.isLoaded()) {
            this.jni.c(this.nativeHandle);
        }

        this.nativeHandle = 0L;
        // Clearing modelBuffer drops this object's reference to the mapped model once the handle
        // is gone.
        this.modelBuffer = null;
    }

    @Override
    public final boolean load() {
        long handle;
        synchronized(this) {
            this.logger.d("load");
            boolean loaded = this.isLoaded();
            // When a model is already loaded, this returns true without remapping the asset or
            // calling jni.a again.
            if (loaded) {
                return true;
            }

            this.nativeHandle = 0L;

            MappedByteBuffer buffer;
            try {
                // The buffer stays referenced in modelBuffer while jni.a builds the handle from
                // it. applyBlacklists re-enters this object's lock here, which Java monitors
                // allow.
                buffer = this.modelBuffer = this.mapModelFile("hobbes.tflite");
                this.nativeHandle = this.jni.a(buffer);
                this.applyBlacklists();
            } catch (IOException exception) {
                this.logger.e("Fail to load model");
            }

            // The handle is copied inside the lock, so the return value reflects this call even if
            // unload runs right afterwards.
            handle = this.nativeHandle;
        }

        boolean result;
        if (handle != 0L) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final void applyBlacklists() {
        // Does nothing until a model is loaded; the three strings are read outside the lock, and
        // the jni call and the event are made under it.
        if (this.isLoaded()) {
            String inputBlacklist = this.remoteConfig.a("nl_smartreply_input_regex_blacklist");
            String contextBlacklist = this.remoteConfig.a("nl_smartreply_context_regex_blacklist");
            String outputBlacklist = this.remoteConfig.a("nl_smartreply_output_regex_blacklist");
            synchronized(this) {
                // The status from setBlacklists is wrapped in a BlacklistUpdate and passed to
                // eventLogger.a together with ON_DEVICE_SMART_REPLY_BLACKLIST_UPDATE.
                int status = this.jni.setBlacklists(this.nativeHandle, inputBlacklist, contextBlacklist, outputBlacklist);
                this.eventLogger.a(new BlacklistUpdate(status), w1.ON_DEVICE_SMART_REPLY_BLACKLIST_UPDATE);
            }
        }
    }

    static {
        n9<String, Object> builder = new n9<>();
        // Each default is a single string: TextUtils.join puts commas between its patterns.
        builder.a("nl_smartreply_input_regex_blacklist", TextUtils.join(",", new String[]{"(?i).*amber alert.*", "(?i).*http.*|.*www.*"}));
        builder.a("nl_smartreply_context_regex_blacklist", "");
        builder.a("nl_smartreply_output_regex_blacklist", TextUtils.join(",", new String[]{"(?i)lmao", "(?i)you welcome!", "(?i)Love you to :\\)", "\ud83d\ude18", "\ud83d\ude19", "\ud83d\ude1a", "\ud83d\udc8d", "(?i)i'm good and you", "(?i).*(\\b)man\\pP*($|\\s.*)", "(?i).*(\\b)woman\\pP*($|\\s.*)", "(?i).*(\\b)men\\pP*($|\\s.*)", "(?i).*(\\b)women\\pP*($|\\s.*)", "(?i).*(\\b)boy\\pP*($|\\s.*)", "(?i).*(\\b)girl\\pP*($|\\s.*)", "(?i).*(\\b)babe\\pP*($|\\s.*)", "(?i).*(\\b)baby\\pP*($|\\s.*)", "(?i).*(\\b)sir\\pP*($|\\s.*)"}));
        // As the loops below read it, entries holds each key at an even position with its value
        // right after it.
        int size = builder.b_4;
        Object[] entries = builder.a;
        b.b.b.a.i.i.c_2 map;
        // With no entries, the shared c_2.h instance is used and no table is built.
        if (size == 0) {
            map = (b.b.b.a.i.i.c_2) b.b.b.a.i.i.c_2.h;
        } else {
            Object hashTable = null;
            int index = 0;
            // With one entry there is no hash table, only entries and a count of 1.
            if (size == 1) {
                k4.L0(entries[0], entries[1]);
                map = new b.b.b.a.i.i.c_2<>(null, entries, 1);
            } else {
                // size must be at most half of entries.length, since each entry takes two slots.
                Preconditions.checkPositionIndex(size, entries.length >> 1);
                int max = Math.max(size, 2);
                int tableSize = 1073741824;
                // smallest power of two keeping the load factor below 0.7
                if (max < 751619276) {
                    // 751619276 is 0.7 of 2^30, rounded down. For size 3, highestOneBit(2) << 1
                    // gives 4, and 4 * 0.7 = 2.8 is below 3, so tableSize doubles to 8 (5.6 is at
                    // least 3) and mask becomes 7.
                    for (tableSize = Integer.highestOneBit(max - 1) << 1; tableSize * 0.7 < max; tableSize <<= 1) {}
                } else if (max >= 1073741824) {
                    throw new IllegalArgumentException("collection too large");
                }
                if (size == 1) {
                    k4.L0(entries[0], entries[1]);
                } else {
                    int mask = tableSize - 1;
                    // open addressing table of key positions, sized to the smallest type that fits
                    if (tableSize <= 128) {
                        byte[] table = new byte[tableSize];
                        hashTable = table;
                        // Filling with -1 makes every slot read as 255 after & 0xff, the value
                        // that marks an empty slot.
                        Arrays.fill(table, (byte) -1);
                        while (index < size) {
                            int keyIndex = index * 2;
                            Object key = entries[keyIndex];
                            // keyIndex is even, so keyIndex ^ 1 equals keyIndex + 1, the value's
                            // position.
                            Object value = entries[keyIndex ^ 1];
                            k4.L0(key, value);
                            int slot = k4.J1(key.hashCode());
                            while (true) {
                                // The probe starts at k4.J1 of the key's hashCode and then steps
                                // one slot at a time; masking wraps it from the last slot back to
                                // 0.
                                slot &= mask;
                                int existing = table[slot] & 0xff;
                                if (existing == 255) {
                                    table[slot] = (byte) keyIndex;
                                    index++;
                                    break;
                                }
                                // An equal key already in the table means a duplicate, so the
                                // exception built by c_2.a is thrown instead of overwriting.
                                if (entries[existing].equals(key)) {
                                    throw b.b.b.a.i.i.c_2.a(key, value, entries, existing);
                                }
                                slot++;
                            }
                        }
                    } else if (tableSize <= 32768) {
                        // With tableSize at most 32768, size is at most 22937, so positions stay
                        // below 45875 and 65535 stays free as the empty marker.
                        short[] table = new short[tableSize];
                        hashTable = table;
                        Arrays.fill(table, (short) -1);
                        while (index < size) {
                            int keyIndex = index * 2;
                            Object key = entries[keyIndex];
                            Object value = entries[keyIndex ^ 1];
                            k4.L0(key, value);
                            int slot = k4.J1(key.hashCode());
                            while (true) {
                                slot &= mask;
                                int existing = table[slot] & 0xffff;
                                if (existing == 65535) {
                                    table[slot] = (short) keyIndex;
                                    index++;
                                    break;
                                }
                                if (entries[existing].equals(key)) {
                                    throw b.b.b.a.i.i.c_2.a(key, value, entries, existing);
                                }
                                slot++;
                            }
                        }
                    } else {
                        // For larger tables the int slots are compared with -1 directly, without
                        // masking.
                        int[] table = new int[tableSize];
                        hashTable = table;
                        Arrays.fill(table, -1);
                        while (index < size) {
                            int keyIndex = index * 2;
                            Object key = entries[keyIndex];
                            Object value = entries[keyIndex ^ 1];
                            k4.L0(key, value);
                            int slot = k4.J1(key.hashCode());
                            while (true) {
                                slot &= mask;
                                int existing = table[slot];
                                if (existing == -1) {
                                    table[slot] = keyIndex;
                                    index++;
                                    break;
                                }
                                if (entries[existing].equals(key)) {
                                    throw b.b.b.a.i.i.c_2.a(key, value, entries, existing);
                                }
                                slot++;
                            }
                        }
                    }
                }
                // hashTable is whichever byte, short or int table the branches above filled.
                map = new b.b.b.a.i.i.c_2<>(hashTable, entries, size);
            }
        }
        defaults = map;
    }
}
