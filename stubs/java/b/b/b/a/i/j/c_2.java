// Stand-in for the hash-table build of Guava's RegularImmutableMap as shaded into the translate
// library: indexes n entries of an alternating key/value array; a repeated key throws.
package b.b.b.a.i.j;

import java.util.LinkedHashMap;
import java.util.Map;

public final class c_2 {
  public static Object e(Object[] alternatingKeysAndValues, int n, int tableSize, int keyOffset) {
    // The table is a LinkedHashMap here, not Guava's open-addressing probe array.
    Map<Object, Object> table = new LinkedHashMap<>(tableSize);
    for (int entry = 0; entry < n; entry++) {
      Object key = alternatingKeysAndValues[2 * entry + keyOffset];
      Object value = alternatingKeysAndValues[2 * entry + (keyOffset ^ 1)];
      Object previous = table.put(key, value);
      if (previous != null) {
        throw new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value
            + " and " + key + "=" + previous);
      }
    }
    return table;
  }
}
