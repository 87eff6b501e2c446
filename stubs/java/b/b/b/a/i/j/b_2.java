// Stand-in for Guava's RegularImmutableMap as shaded into the translate library: the map over an
// alternating key/value array, looked up through the table c_2.e builds.
package b.b.b.a.i.j;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class b_2<K, V> extends fb<K, V> {
  public static final b_2<Object, Object> i = new b_2<>(new Object[0], 0);

  private final Map<K, V> table;

  @SuppressWarnings("unchecked")
  public b_2(Object[] alternatingKeysAndValues, int size) {
    this.table = (Map<K, V>) c_2.e(alternatingKeysAndValues, size, nb.q(size), 0);
  }

  @Override
  public V get(Object key) {
    return table.get(key);
  }

  @Override
  public boolean containsKey(Object key) {
    return table.containsKey(key);
  }

  @Override
  public Set<Entry<K, V>> entrySet() {
    return Collections.unmodifiableMap(table).entrySet();
  }
}
