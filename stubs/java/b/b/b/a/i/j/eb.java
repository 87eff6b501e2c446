// Stand-in for Guava's ImmutableMap.Builder as shaded into the translate library: keys and
// values in one alternating array (a), b_4 entries so far.
package b.b.b.a.i.j;

import java.util.Arrays;

public final class eb<K, V> {
  public Object[] a = new Object[8];
  public int b_4;

  public eb<K, V> a(K key, V value) {
    if (key == null || value == null) {
      throw new NullPointerException("null key or value in an ImmutableMap: " + key + "=" + value);
    }
    if (2 * (b_4 + 1) > a.length) {
      a = Arrays.copyOf(a, a.length * 2);
    }
    a[2 * b_4] = key;
    a[2 * b_4 + 1] = value;
    b_4++;
    return this;
  }
}
