package app.provider;

import dagger.internal.LazyClassKeyMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A map keyed by class, read from a map keyed by class name (Dagger's LazyClassKeyMap), so a key
 * class is loaded only when looked up.
 */
public final class ClassKeyMap<V> extends AbstractMap<Class<?>, V> {
  private final Map<Class<?>, V> delegate;

  public ClassKeyMap(Map<String, V> byClassName) {
    this.delegate = LazyClassKeyMap.of(byClassName);
  }

  @Override
  public V get(Object key) {
    return delegate.get(key);
  }

  @Override
  public boolean containsKey(Object key) {
    return delegate.containsKey(key);
  }

  @Override
  public Set<Map.Entry<Class<?>, V>> entrySet() {
    return delegate.entrySet();
  }
}
