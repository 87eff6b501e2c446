package app.ipc;

/** Stand-in for protobuf-lite's BoundedByteString: a window of a shared byte array. */
public final class SlicedBytes extends LiteralByteString {

  private final int offset;
  private final int length;

  public SlicedBytes(byte[] bytes, int offset, int length) {
    super(bytes);
    Bytes.checkRange(offset, offset + length, bytes.length);
    this.offset = offset;
    this.length = length;
  }

  @Override
  public byte byteAt(int index) {
    Bytes.checkRange(index, index + 1, length);
    return bytes[offset + index];
  }

  @Override
  public byte internalByteAt(int index) {
    return bytes[offset + index];
  }

  @Override
  public int size() {
    return length;
  }

  @Override
  public int getOffsetIntoBytes() {
    return offset;
  }
}
