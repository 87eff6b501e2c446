package app.ipc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for protobuf-lite's list-backed repeated field (ProtobufArrayList); e is the shared
 * empty one, which can't be modified.
 */
public final class w6<E> extends AbstractProtoList<E> implements f5<E> {

  public static final w6<Object> e = new w6<>(new ArrayList<>(0));

  static {
    e.isMutable = false;
  }

  private final List<E> list;

  private w6(List<E> list) {
    this.list = list;
  }

  @Override
  public f5<E> mutableCopyWithCapacity(int capacity) {
    // This stub accepts a capacity below size; ProtobufArrayList throws.
    List<E> copy = new ArrayList<>(capacity);
    copy.addAll(list);
    return new w6<>(copy);
  }

  @Override
  public E get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public void add(int index, E element) {
    ensureIsMutable();
    list.add(index, element);
    modCount++;
  }

  @Override
  public E set(int index, E element) {
    ensureIsMutable();
    // ProtobufArrayList also bumps modCount on set; this stub does not.
    return list.set(index, element);
  }

  @Override
  public E remove(int index) {
    ensureIsMutable();
    modCount++;
    return list.remove(index);
  }
}
