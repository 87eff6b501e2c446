/*
 * Fixed-size byte array written through a ByteEncoder; build wraps it only once every byte has
 * been written, and otherwise throws IllegalStateException.
 */
package app.ipc;

/**
 * Managed buffer for building bytestring.
 */
public final class ProtoOutputBuffer {
    public final byte[] buffer;
    public final ByteEncoder output;

    public ProtoOutputBuffer(int size, SerializableMessage protoMessage) {
        buffer = new byte[size];
        output = ByteEncoder.forArray(buffer);
    }

    public final Bytes build() {
        if (output.spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        } else {
            return new LiteralByteString(buffer);
        }
    }
}
