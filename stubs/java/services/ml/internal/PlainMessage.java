package services.ml.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for what every protobuf-lite log message of ML Kit has in common, whatever names its
 * shade gives the builder: a copy for copy-on-write, and its public fields as text for the Logcat
 * line of an event.
 */
public abstract class PlainMessage implements Cloneable {

  /** A copy whose later writes leave this message as it is. */
  @SuppressWarnings("unchecked")
  public final <M extends PlainMessage> M copy() {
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

  /** The public fields of any event object, as toString gives them for a message. */
  public static String describe(Object event) {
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
}
