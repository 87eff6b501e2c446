package app.ipc;

/** Stand-in for protobuf-lite's CodedOutputStream over an array, as far as the space left goes. */
public final class ByteEncoder {

  private final byte[] buffer;
  private int position;

  private ByteEncoder(byte[] buffer) {
    this.buffer = buffer;
  }

  public static ByteEncoder forArray(byte[] buffer) {
    return new ByteEncoder(buffer);
  }

  /**
   * Nothing here writes or advances position, so this is always the array length.
   */
  public int spaceLeft() {
    return buffer.length - position;
  }
}
