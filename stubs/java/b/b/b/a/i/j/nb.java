// Stand-in for Guava's ImmutableSet.chooseTableSize as shaded into the translate library: a power
// of two that keeps the table at most 70% full.
package b.b.b.a.i.j;

public final class nb {
  public static int q(int setSize) {
    setSize = Math.max(setSize, 2);
    // Guava cuts off later and throws past 2^30.
    if (setSize >= 1 << 29) {
      return 1 << 30;
    }
    int tableSize = Integer.highestOneBit(setSize - 1) << 1;
    while (tableSize * 0.7 < setSize) {
      tableSize <<= 1;
    }
    return tableSize;
  }
}
