/*
 * Copies one predicted reply's text and confidence out of a SmartReply. A null SmartReply is
 * rejected, and null text becomes "" through Strings.nullToEmpty, so text is never null; toString
 * shows both fields, with the confidence rendered as a string.
 */
package smartreply;

import com.google.android.gms.common.internal.Preconditions;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import com.google.android.gms.predictondevice.SmartReply;

public class SmartReplySuggestion {
    public final String text;
    public final float confidence;

    public SmartReplySuggestion(SmartReply smartReply) {
        Preconditions.checkNotNull(smartReply);
        this.text = Strings.nullToEmpty(smartReply.a);
        this.confidence = smartReply.b;
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper((Object)this);
        helper.add("text", this.text);
        helper.add("confidence", String.valueOf(this.confidence));
        return helper.toString();
    }
}
