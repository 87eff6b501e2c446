package app.ipc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the bundled protobuf-lite runtime's generated-message base (GeneratedMessageLite).
 * A message answers l(kind, ...) for each method kind of f, numbered ordinal + 1. Its builder (a_2)
 * works on a fresh instance; after build() the next write goes to a copy (copyOnWrite).
 */
public abstract class y4<M extends y4<M, B>, B extends y4.a_2<M, B>> implements l6, Cloneable {

  /** The default instance of each message class, registered by the messages themselves. */
  public static final Map<Class<?>, y4<?, ?>> zzwf = new ConcurrentHashMap<>();

  /** The method kinds of the generated dispatch. */
  public enum f {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER;

    public static f[] a() {
      return values();
    }
  }

  public abstract Object l(int method, Object arg0, Object arg1);

  @SuppressWarnings("unchecked")
  final <T> T invoke(f method) {
    return (T) l(method.ordinal() + 1, null, null);
  }

  public final B newBuilderForType() {
    return invoke(f.NEW_BUILDER);
  }

  /** A modifiable copy of the list with room to grow. */
  public static <E> f5<E> mutableCopy(f5<E> list) {
    int size = list.size();
    return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
  }

  public abstract static class a_2<M extends y4<M, B>, B extends a_2<M, B>> implements l6 {

    public M instance;
    public boolean isBuilt;

    protected a_2(M defaultInstance) {
      instance = defaultInstance.invoke(f.NEW_MUTABLE_INSTANCE);
    }

    /** Replaces the instance by a copy, so that the built message stays as it was. */
    @SuppressWarnings("unchecked")
    public void copyOnWrite() {
      try {
        // Object.clone is shallow, so lists and sub-messages stay shared; protobuf-lite copies by
        // merging into a new instance.
        instance = (M) instance.clone();
      } catch (CloneNotSupportedException e) {
        throw new AssertionError(e);
      }
    }

    public M build() {
      // This stub has no isInitialized check; protobuf-lite's build throws for a message missing
      // required fields.
      isBuilt = true;
      return instance;
    }
  }
}
