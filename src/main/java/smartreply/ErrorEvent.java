/*
 * Produces the payload for a failed detection: h() wraps a u message carrying only the given v1
 * error inside a k0 inside an s builder, with no timing, status or count, unlike DetectionEvent.
 */
package smartreply;

import b.b.b.a.i.i.i3;
import b.b.b.a.i.i.k0;
import b.b.b.a.i.i.s;
import b.b.b.a.i.i.u;
import b.b.b.a.i.i.v1;

public final class ErrorEvent implements i3 {
    public final v1 error;

    public ErrorEvent(v1 smartReplyError) {
        this.error = smartReplyError;
    }

    @Override
    public final s.a_2 h() {
        v1 smartReplyError = this.error;
        s.a_2 eventBuilder = s.o();
        k0.a_2 detectBuilder = k0.m();
        u.a_2 statsBuilder = u.l();
        statsBuilder.l(smartReplyError);
        detectBuilder.l(statsBuilder);
        eventBuilder.m(detectBuilder);
        return eventBuilder;
    }
}
