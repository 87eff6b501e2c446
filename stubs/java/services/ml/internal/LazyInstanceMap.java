package services.ml.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ML Kit common lazy instance map: one instance per key, created on the first
 * get() and cached afterwards.
 */
public abstract class LazyInstanceMap<K, V> {

  private final Map<K, V> instances = new HashMap<>();

  public abstract V create(K key);

  public V get(K key) {
    synchronized (instances) {
      if (instances.containsKey(key)) {
        return instances.get(key);
      }
      V value = create(key);
      instances.put(key, value);
      return value;
    }
  }
}
