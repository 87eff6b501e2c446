package app.ipc;

import java.util.List;

/** Stand-in for protobuf-lite's AbstractMessageLite.Builder.addAll: appends values to a list. */
public final class ListHelper {

  public static <T> void addAll(Iterable<T> values, List<? super T> list) {
    for (T value : values) {
      // Unlike protobuf-lite, which throws on a null element, this stub adds nulls.
      list.add(value);
    }
  }
}
