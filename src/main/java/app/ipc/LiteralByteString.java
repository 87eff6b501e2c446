/*
 * Byte string over an array kept by reference; size is the array length, and reads index the array
 * directly, with getOffsetIntoBytes added in equals and substring. equals compares bytes only
 * after cheaper checks fail to decide, and substring shares the array through SlicedBytes.
 */
package app.ipc;

import support.Helper;

/**
 * Default byte string implementation.
 */
public class LiteralByteString extends Bytes {
    public final byte[] bytes;

    /**
     * Create new immutable literal byte string with given input.
     *
     * Make sure bytes array is not changed.
     */
    public LiteralByteString(final byte[] bytes) {
        // A null array is rejected: throw null raises NullPointerException.
        if (bytes != null) {
            this.bytes = bytes;
        } else {
            throw null;
        }
    }

    @Override
    public final boolean equals(final Object other) {
        boolean result = true;
        if (other != this) {
            // Cheap checks come first: another type, a size mismatch or two empty strings decide
            // the answer without reading bytes.
            if (!(other instanceof Bytes)) {
                result = false;
            } else if (this.size() != ((Bytes) other).size()) {
                result = false;
            } else if (this.size() == 0) {
                result = true;
            } else if (other instanceof LiteralByteString) {
                LiteralByteString otherBytes = (LiteralByteString) other;
                int thisHash = this.hash;
                int otherHash = otherBytes.hash;
                // Two nonzero, unequal hash fields prove the contents differ; a zero on either
                // side skips this shortcut.
                if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
                    result = false;
                } else {
                    int size = size();
                    if (size > otherBytes.size()) {
                        int ownSize = size();
                        String message = new StringBuilder(40).append("Length too large: ").append(size).append(ownSize).toString();
                        throw new IllegalArgumentException(message);
                    }
                    if (size > otherBytes.size()) {
                        String message = Helper.join(59, "Ran off end of other: 0, ", size, ", ", otherBytes.size());
                        throw new IllegalArgumentException(message);
                    }

                    // Compare the bytes of both ranges one by one.
                    byte[] thisArray = this.bytes;
                    byte[] otherArray = otherBytes.bytes;
                    // Each side is read from its own offset, so views with nonzero offsets compare
                    // by content.
                    int end = getOffsetIntoBytes() + size;
                    int thisIndex = getOffsetIntoBytes();
                    int otherIndex = otherBytes.getOffsetIntoBytes();
                    while (thisIndex < end) {
                        if (thisArray[thisIndex] != otherArray[otherIndex]) {
                            result = false;
                            break;
                        }
                        thisIndex++;
                        otherIndex++;
                    }
                }
            } else {
                // For other Bytes kinds the other object's equals decides.
                result = other.equals(this);
            }
        }

        return result;
    }

    @Override
    public byte byteAt(int index) {
        // Indexes the array directly; an index outside it throws ArrayIndexOutOfBoundsException.
        return bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public final Bytes substring(int beginIndex, int endIndex) {
        int length = Bytes.checkRange(beginIndex, endIndex, size());
        // An empty range returns the shared Bytes.EMPTY instead of a new slice.
        if (length == 0) {
            return Bytes.EMPTY;
        } else {
            // The slice shares this array, starting at this object's offset plus beginIndex.
            return new SlicedBytes(bytes, getOffsetIntoBytes() + beginIndex, length);
        }
    }

    /**
     * Zero for this class; equals and substring add it to their indexes.
     */
    public int getOffsetIntoBytes() {
        return 0;
    }
}
