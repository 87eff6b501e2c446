/*
 * Immutable list of SmartReplySuggestion values plus an integer status. The no-argument form is
 * the empty result LanguageCheckContinuation returns for unsupported languages, with status 101.
 * The SmartReplyResult form copies replies only when result code a is 0 and b is non-null.
 */
package smartreply;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;

import com.google.android.gms.predictondevice.SmartReply;
import com.google.android.gms.predictondevice.SmartReplyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SuggestionList {
    public final List<SmartReplySuggestion> suggestions;
    public final int status;

    public SuggestionList() {
        this.status = 101;
        this.suggestions = ImmutableList.of();
    }

    public SuggestionList(SmartReplyResult smartReplyResult) {
        List arrayList = new ArrayList();
        if (smartReplyResult.a == 0 && smartReplyResult.b != null) {
            for (SmartReply smartReply : smartReplyResult.b) {
                arrayList.add(new SmartReplySuggestion(smartReply));
            }
        }
        this.suggestions = Collections.unmodifiableList(arrayList);
        // Status depends only on emptiness: any non-empty list gives 0 and an empty one gives 200,
        // so code 2 yields 200 because nothing was copied.
        int i = arrayList.isEmpty() ? 200 : 0;
        this.status = i;
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper((Object)this);
        helper.add("suggestions", this.suggestions.toArray());
        return helper.toString();
    }
}
