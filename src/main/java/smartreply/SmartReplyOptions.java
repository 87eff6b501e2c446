/*
 * Immutable holder for a model name, a timestamp, a user id and a download flag. The constructor
 * rejects a null or empty userId through Preconditions.checkNotEmpty, and no other argument is
 * checked.
 */
package smartreply;

import com.google.android.gms.common.internal.Preconditions;

import java.util.UUID;

public final class SmartReplyOptions {

    public final String modelName;
    public final long timestamp;
    public final String userId;
    public final boolean allowDownload;

    static {
        UUID.randomUUID().toString();
    }

    public SmartReplyOptions(String modelName, long timestamp, String userId, boolean allowDownload) {
        this.modelName = modelName;
        this.timestamp = timestamp;
        Preconditions.checkNotEmpty(userId, "Please provide non-empty userId");
        this.userId = userId;
        this.allowDownload = allowDownload;
    }
}
