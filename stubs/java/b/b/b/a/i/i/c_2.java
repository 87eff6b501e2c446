// Stand-in for Guava's RegularImmutableMap as shaded into ML Kit: the entries alternate key,
// value in the array, with the hash table of key positions the builder made.
package b.b.b.a.i.i;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class c_2<K, V> extends o9<K, V> {
  /** The empty map. */
  public static final o9<Object, Object> h = new c_2<>(null, new Object[0], 0);

  /**
   * No method here reads the hash table; Guava's RegularImmutableMap looks keys up through it.
   */
  private final Object hashTable;
  private final Object[] entries;
  private final int size;

  public c_2(Object hashTable, Object[] entries, int size) {
    this.hashTable = hashTable;
    this.entries = entries;
    this.size = size;
  }

  /** The exception for a key given twice; existing is the index of the first one. */
  public static IllegalArgumentException a(Object key, Object value, Object[] entries, int existing) {
    return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value
        + " and " + entries[existing] + "=" + entries[existing ^ 1]);
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return new AbstractSet<Map.Entry<K, V>>() {
      @Override
      public Iterator<Map.Entry<K, V>> iterator() {
        return new Iterator<Map.Entry<K, V>>() {
          private int next;

          @Override
          public boolean hasNext() {
            return next < size;
          }

          @SuppressWarnings("unchecked")
          @Override
          public Map.Entry<K, V> next() {
            if (next >= size) {
              throw new NoSuchElementException();
            }
            Map.Entry<K, V> entry = new SimpleImmutableEntry<>((K) entries[2 * next], (V) entries[2 * next + 1]);
            next++;
            return entry;
          }
        };
      }

      @Override
      public int size() {
        return size;
      }
    };
  }
}
