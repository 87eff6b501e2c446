/*
 * Empty generic class taking key and value type parameters, with no members.
 */
package app.ipc;

public final class MapEntryKeyValue<K, V> {
}
