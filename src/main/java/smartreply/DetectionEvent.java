/*
 * Builds the telemetry payload for one finished smart reply detection. h() puts a u message with
 * the elapsed time and v1.NO_ERROR inside a k0 message that carries the status and suggestion
 * count, then places that k0 inside a fresh s builder. All three values are final, so every call
 * to h() on one instance yields the same payload.
 */
package smartreply;

import b.b.b.a.i.i.c6;
import b.b.b.a.i.i.i3;
import b.b.b.a.i.i.k0;
import b.b.b.a.i.i.s;
import b.b.b.a.i.i.u;
import b.b.b.a.i.i.v1;

public final class DetectionEvent implements i3 {
    public final long elapsedMillis;

    public final k0.b_2 status;

    public final int count;

    public DetectionEvent(long elapsedMillis, k0.b_2 status, int count) {
        this.elapsedMillis = elapsedMillis;
        this.status = status;
        this.count = count;
    }

    @Override
    public final s.a_2 h() {
        long elapsedMillis = this.elapsedMillis;
        k0.b_2 status = this.status;
        int count = this.count;
        s.a_2 eventBuilder = s.o();
        k0.a_2 detectBuilder = k0.m();
        u.a_2 statsBuilder = u.l();
        statsBuilder.m(elapsedMillis);
        statsBuilder.l(v1.NO_ERROR);
        // Before each direct write to a builder's c message, d is checked; when set, i() runs and
        // d is cleared, and the write then goes to the c read afterwards.
        if (statsBuilder.d) {
            statsBuilder.i();
            statsBuilder.d = false;
        }
        u stats = statsBuilder.c;
        // Each direct field write also ORs its own bit into zzbi (8 and 16 here, 4 for the count
        // below) together with setting the field.
        stats.zzbi |= 8;
        stats.zzmh = true;
        if (statsBuilder.d) {
            statsBuilder.i();
            statsBuilder.d = false;
        }
        stats = statsBuilder.c;
        stats.zzbi |= 16;
        stats.zzmi = true;
        detectBuilder.l(statsBuilder);
        if (detectBuilder.d) {
            detectBuilder.i();
            detectBuilder.d = false;
        }
        k0.l((k0) detectBuilder.c, status);
        if (detectBuilder.d) {
            detectBuilder.i();
            detectBuilder.d = false;
        }
        k0 smartReplyDetectEvent = (k0) detectBuilder.c;
        smartReplyDetectEvent.zzbi |= 4;
        smartReplyDetectEvent.zzre = count;
        k0 smartReplyDetectEvent2 = (k0) ((c6) detectBuilder.k());
        if (eventBuilder.d) {
            eventBuilder.i();
            eventBuilder.d = false;
        }
        s.l((s) eventBuilder.c, smartReplyDetectEvent2);
        // The outer event goes back as the s.a_2 builder itself, not a finished message.
        return eventBuilder;
    }
}
