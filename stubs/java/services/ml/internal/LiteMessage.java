package services.ml.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for the protobuf-lite message base of the ML Kit log protos: plain data with public
 * fields. A builder shares its instance while isBuilt is set; copyOnWrite() gives it a private
 * copy before a write.
 */
public abstract class LiteMessage<M extends LiteMessage<M>> implements Cloneable {

  public abstract Builder<M> toBuilder();

  @SuppressWarnings("unchecked")
  final M copy() {
    try {
      return (M) clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  /** The public fields, for the Logcat line of an event. */
  @Override
  public String toString() {
    StringBuilder text = new StringBuilder(getClass().getSimpleName()).append('{');
    String separator = "";
    for (Field field : getClass().getFields()) {
      if (Modifier.isStatic(field.getModifiers())) {
        continue;
      }
      try {
        text.append(separator).append(field.getName()).append('=').append(field.get(this));
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
      separator = ", ";
    }
    return text.append('}').toString();
  }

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
