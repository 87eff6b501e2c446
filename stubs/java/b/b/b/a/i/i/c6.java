// Stand-in for the protobuf-lite message base of ML Kit's smart reply log protos (shaded; the
// real javalite keeps these members protected): plain data with public fields. A builder shares
// its instance while d (built) is set; i() gives it a private copy before a write.
package b.b.b.a.i.i;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class c6<M extends c6<M>> implements Cloneable {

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
    return describe(this);
  }

  static String describe(Object event) {
    StringBuilder text = new StringBuilder(event.getClass().getSimpleName()).append('{');
    String separator = "";
    for (Field field : event.getClass().getFields()) {
      if (Modifier.isStatic(field.getModifiers())) {
        continue;
      }
      try {
        text.append(separator).append(field.getName()).append('=').append(field.get(event));
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
      separator = ", ";
    }
    return text.append('}').toString();
  }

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
