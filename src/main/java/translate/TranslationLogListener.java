/*
 * Runs once the translation task finishes, whether it succeeded or failed, and sends one event
 * through the translator's logger under ON_DEVICE_TRANSLATOR_TRANSLATE. The event records the
 * first-run flag and the time elapsed since startTime. A failed task also adds UNKNOWN_ERROR; a
 * successful one adds no error.
 */
package translate;

import android.os.SystemClock;

import b.b.b.a.i.j.f0;
import b.b.b.a.i.j.h0;
import b.b.b.a.i.j.j2;
import b.b.b.a.i.j.l2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs one translation when its task completes: the first-run flag read before it was queued,
 * the time since it started and, on failure, the error.
 */
public final class TranslationLogListener implements OnCompleteListener {
    public final Translator translator;
    public final String text;
    public final boolean firstRun;
    public final long startTime;

    public TranslationLogListener(Translator translator, String text, boolean firstRun, long startTime) {
        this.translator = translator;
        this.text = text;
        this.firstRun = firstRun;
        this.startTime = startTime;
    }

    @Override
    public void onComplete(Task task) {
        h0.a_2 stats = h0.zzmq.j();
        stats.n(firstRun);
        // The duration is elapsedRealtime minus startTime. startTime must therefore come from
        // elapsedRealtime too, or the difference is meaningless.
        stats.m(SystemClock.elapsedRealtime() - startTime);
        if (!task.isSuccessful()) {
            h0.k(stats.w(), j2.UNKNOWN_ERROR);
        }
        f0.a_2 event = f0.p();
        event.m(translator.newLogEntry((h0) stats.l()));
        translator.logger.b(event, l2.ON_DEVICE_TRANSLATOR_TRANSLATE);
    }
}
