// Stand-in for the shaded protobuf-lite message base of the translate log messages (the real
// protobuf-javalite keeps these builder members protected): messages with public fields, and
// builders with a public instance (c), built flag (d), copy-on-write (j) and build (l).
package b.b.b.a.i.j;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class z7 implements Cloneable {

  /** A copy whose later writes leave this message as it is. */
  @SuppressWarnings("unchecked")
  public <M extends z7> M copy() {
    try {
      return (M) clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  /** The public fields, for the one Logcat line per event. */
  @Override
  public String toString() {
    StringBuilder text = new StringBuilder(getClass().getSimpleName()).append('{');
    for (Field field : getClass().getFields()) {
      if (!Modifier.isStatic(field.getModifiers())) {
        try {
          text.append(' ').append(field.getName()).append('=').append(field.get(this));
        } catch (IllegalAccessException e) {
          throw new AssertionError(e);
        }
      }
    }
    return text.append(" }").toString();
  }

  /** The builder base: writes go to c; after l() has built c, the next write copies it first. */
  public static class a_2<M extends z7> {
    public M c;
    public boolean d;

    public a_2(M instance) {
      this.c = instance;
    }

    /** Copy on write: the message built so far stays unchanged. */
    public void j() {
      c = c.copy();
    }

    /** The instance to write to, copied first when it has been built. */
    public M w() {
      if (d) {
        j();
        d = false;
      }
      return c;
    }

    public z7 l() {
      d = true;
      return c;
    }
  }
}
