// Stand-in for Guava's ImmutableMap as shaded into the translate library: a read-only map.
package b.b.b.a.i.j;

import java.util.AbstractMap;

public abstract class fb<K, V> extends AbstractMap<K, V> {
}
