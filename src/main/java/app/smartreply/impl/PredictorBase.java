/*
 * Base for a model predictor, holding a Context for asset access, a native handle, a logger and
 * the mapped model buffer. A handle of 0 means nothing is loaded. Subclasses implement load,
 * suggest and unload around nativeHandle, and use mapModelFile to map a model asset read-only.
 * isLoaded locks the instance, so it sees handle changes that subclass methods make under the same
 * lock.
 */
package app.smartreply.impl;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import app.smartreply.ReplyOptions;

import com.google.android.gms.predictondevice.ReplyContextElement;
import com.google.android.gms.predictondevice.SmartReplyResult;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

public abstract class PredictorBase {
    public final Context context;
    public long nativeHandle;
    public final com.google.android.gms.common.logging.Logger logger;
    public MappedByteBuffer modelBuffer;

    public PredictorBase(Context context) {
        this.logger = new com.google.android.gms.common.logging.Logger("PredictOnDevice", "PredictorModel");
        this.nativeHandle = 0L;
        this.context = context;
    }

    public abstract SmartReplyResult suggest(final List<ReplyContextElement> list, final ReplyOptions replyOptions);

    public abstract void unload();

    public abstract boolean load();
    /**
     * @return a read only mapped bytebuffer for the given asset file.
     */
    public final MappedByteBuffer mapModelFile(String assetName) throws IOException {
        // The descriptor can cover a larger file, so startOffset and declaredLength restrict the
        // mapping to this asset's own region.
        AssetFileDescriptor fd = this.context.getAssets().openFd(assetName);
        FileInputStream inputStream = new FileInputStream(fd.getFileDescriptor());
        try {
            FileChannel fileChannel = inputStream.getChannel();
            long startOffset = fd.getStartOffset();
            long declaredLength = fd.getDeclaredLength();
            return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
        } finally {
            inputStream.close();
            fd.close();
        }
    }

    public final synchronized boolean isLoaded() {
        return this.nativeHandle != 0;
    }
}
