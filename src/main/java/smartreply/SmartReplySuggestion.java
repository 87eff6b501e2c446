package smartreply;

import a.b.k.r;

import b.b.b.a.i.e.k4;
import b.b.b.a.i.i.i9;
import b.b.b.a.i.i.p8;

import com.google.android.gms.predictondevice.SmartReply;

public class SmartReplySuggestion {
    public final String text;
    public final float confidence;

    /**
     * The confidence is copied from the reply unchanged, and no range is enforced here.
     */
    public SmartReplySuggestion(SmartReply smartReply) {
        r.p(smartReply);
        this.text = i9.a(smartReply.a);
        this.confidence = smartReply.b;
    }

    @Override
    public String toString() {
        // The output lists the text and the confidence as a string.
        p8 helper = k4.h0((Object)this);
        helper.a("text", this.text);
        helper.a("confidence", String.valueOf(this.confidence));
        return helper.toString();
    }
}
