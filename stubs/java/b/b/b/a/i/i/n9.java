// Stand-in for Guava's ImmutableMap.Builder as shaded into ML Kit: keys and values alternate in
// a, b_4 counts the entries; the caller builds the map from them.
package b.b.b.a.i.i;

import java.util.Arrays;

public final class n9<K, V> {
  public Object[] a = new Object[8];
  public int b_4;

  /** Puts one entry. */
  public n9<K, V> a(K key, V value) {
    // Null keys and values pass here, though Guava's builder throws.
    if (2 * (b_4 + 1) > a.length) {
      a = Arrays.copyOf(a, a.length * 2);
    }
    a[2 * b_4] = key;
    a[2 * b_4 + 1] = value;
    b_4++;
    return this;
  }
}
