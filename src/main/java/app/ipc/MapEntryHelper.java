/*
 * Empty generic class with key and value type parameters and no members.
 */
package app.ipc;

public final class MapEntryHelper<K, V> {
}
