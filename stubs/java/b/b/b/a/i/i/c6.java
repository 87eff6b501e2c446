// Stand-in for the protobuf-lite message base of ML Kit's smart reply log protos (shaded; the
// real javalite keeps these members protected): plain data with public fields. A builder shares
// its instance while d (built) is set; i() gives it a private copy before a write.
package b.b.b.a.i.i;

import services.ml.internal.PlainMessage;

public abstract class c6<M extends c6<M>> extends PlainMessage {

  /** Builds one message; starts out sharing the instance it was made from. */
  public static class Builder<M extends c6<M>> {
    /** The message being built. */
    public M c;
    /** Set while c is shared with a built message. */
    public boolean d;

    protected Builder(M instance) {
      this.c = instance;
      this.d = true;
    }

    /** Copy on write. */
    public void i() {
      c = c.copy();
    }

    /** Makes sure the instance is private to this builder before a write. */
    protected final M writable() {
      if (d) {
        i();
        d = false;
      }
      return c;
    }

    /** Build. */
    public M k() {
      d = true;
      return c;
    }
  }
}
