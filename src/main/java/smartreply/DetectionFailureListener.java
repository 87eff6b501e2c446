/*
 * Reports any failure of the reply task as one ErrorEvent with v1.UNKNOWN_ERROR under the
 * ON_DEVICE_SMART_REPLY_DETECT tag; the exception itself is neither inspected nor passed on.
 */
package smartreply;

import b.b.b.a.i.i.v1;
import b.b.b.a.i.i.w1;

public final class DetectionFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final SmartReplyClient client;

    public DetectionFailureListener(SmartReplyClient firebaseSmartReply) {
        client = firebaseSmartReply;
    }

    @Override
    public final void onFailure(Exception exception) {
        this.client.metrics.c(new ErrorEvent(v1.UNKNOWN_ERROR), w1.ON_DEVICE_SMART_REPLY_DETECT);
    }
}
