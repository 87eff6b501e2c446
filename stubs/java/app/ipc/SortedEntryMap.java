package app.ipc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for protobuf-lite's SmallSortedMap as its callers read it: the entries of the array
 * part, those of the overflow map, and a switch to immutable.
 */
public class SortedEntryMap {

  /**
   * No method here adds entries, so both parts stay empty; SmallSortedMap fills them through put.
   */
  private final List<Map.Entry<Object, Object>> arrayEntries;
  private Map<Object, Object> overflow = new TreeMap<>();
  public boolean isImmutable;

  /** arraySize: room in the array part; the second argument is not used. */
  public SortedEntryMap(int arraySize, Object unused) {
    arrayEntries = new ArrayList<>(arraySize);
  }

  public int arrayEntryCount() {
    return arrayEntries.size();
  }

  public Map.Entry<Object, Object> arrayEntryAt(int index) {
    return arrayEntries.get(index);
  }

  public Iterable<Map.Entry<Object, Object>> overflowEntries() {
    return overflow.entrySet();
  }

  public void makeImmutable() {
    if (!isImmutable) {
      overflow = Collections.unmodifiableMap(overflow);
      isImmutable = true;
    }
  }
}
