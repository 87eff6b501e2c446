package app.ipc;

/** Stand-in for protobuf-lite's ByteString: an immutable byte sequence with a cached hash. */
public abstract class Bytes {

  public static final Bytes EMPTY = new LiteralByteString(new byte[0]);

  /** 0 until hashCode() computes it. */
  public int hash;

  public abstract int size();

  public abstract byte byteAt(int index);

  public abstract byte internalByteAt(int index);

  public abstract Bytes substring(int beginIndex, int endIndex);

  /** The length of [start, end) after checking that it lies inside [0, size). */
  public static int checkRange(int start, int end, int size) {
    int length = end - start;
    if ((start | end | length | (size - end)) < 0) {
      throw new IndexOutOfBoundsException("Range [" + start + ", " + end + ") out of " + size);
    }
    return length;
  }

  @Override
  public int hashCode() {
    // hash is public here, private in ByteString, so a nonzero value set from outside is returned
    // as is.
    int h = hash;
    if (h == 0) {
      h = size();
      for (int i = 0; i < size(); i++) {
        h = h * 31 + internalByteAt(i);
      }
      hash = h == 0 ? 1 : h;
    }
    return hash;
  }
}
