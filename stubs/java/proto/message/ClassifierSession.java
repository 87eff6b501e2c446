package proto.message;

import android.graphics.Bitmap;

/**
 * Stand-in for the native image classifier session. This build bundles no native classifier
 * model, so a session classifies nothing: classify gives no result (null). handle 0 means closed.
 */
public final class ClassifierSession {

  public long handle;

  public ClassifierSession(StringValueMessage options) {
    handle = 1L;
  }

  public EntryListMessage classify(Bitmap bitmap) {
    return null;
  }
}
