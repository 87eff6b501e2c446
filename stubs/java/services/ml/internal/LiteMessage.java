package services.ml.internal;

/**
 * Stand-in for the protobuf-lite message base of the ML Kit log protos: plain data with public
 * fields. A builder shares its instance while isBuilt is set; copyOnWrite() gives it a private
 * copy before a write.
 */
public abstract class LiteMessage<M extends LiteMessage<M>> extends PlainMessage {

  public abstract Builder<M> toBuilder();

  /** Builds one message; starts out sharing the instance it was made from. */
  public static class Builder<M extends LiteMessage<M>> {
    public boolean isBuilt;
    public M instance;

    protected Builder(M instance) {
      this.instance = instance;
      this.isBuilt = true;
    }

    public void copyOnWrite() {
      instance = instance.copy();
    }

    /** Makes sure the instance is private to this builder before a write. */
    protected final M writable() {
      if (isBuilt) {
        copyOnWrite();
        isBuilt = false;
      }
      return instance;
    }

    public M build() {
      isBuilt = true;
      return instance;
    }
  }
}
