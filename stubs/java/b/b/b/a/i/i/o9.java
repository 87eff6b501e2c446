// Stand-in for Guava's ImmutableMap as shaded into ML Kit: a read-only map.
package b.b.b.a.i.i;

import java.util.AbstractMap;

public abstract class o9<K, V> extends AbstractMap<K, V> {}
