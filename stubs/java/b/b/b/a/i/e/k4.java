package b.b.b.a.i.e;

/**
 * Stand-in for the checks of the shaded Guava that the inlined immutable map builds call; Guava's
 * own are not public.
 */
public class k4 {

  /** checkEntryNotNull for a String key. */
  public static void a1(String key, Object value) {
    L0(key, value);
  }

  /** checkEntryNotNull: a map entry may hold neither a null key nor a null value. */
  public static void L0(Object key, Object value) {
    if (key == null) {
      throw new NullPointerException("null key in entry: null=" + value);
    }
    if (value == null) {
      throw new NullPointerException("null value in entry: " + key + "=null");
    }
  }

  /** Spreads the bits of a hash code, as Guava's Hashing.smear. */
  public static int J1(int hashCode) {
    return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
  }
}
