package app.ipc;

import java.util.AbstractList;

/** Stand-in for protobuf-lite's list base (AbstractProtobufList): modifiable until frozen. */
public abstract class AbstractProtoList<E> extends AbstractList<E> {

  /**
   * Cleared directly here, where protobuf freezes the list through makeImmutable().
   */
  public boolean isMutable = true;

  public boolean isModifiable() {
    return isMutable;
  }

  public void ensureIsMutable() {
    if (!isMutable) {
      throw new UnsupportedOperationException();
    }
  }
}
