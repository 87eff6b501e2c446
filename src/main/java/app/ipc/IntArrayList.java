/*
 * Growable list of primitive ints: array holds the elements in slots 0 to size - 1, and slots from
 * size on are spare capacity. Mutating methods here call ensureIsMutable first and bump modCount
 * when they change size. Object-based methods box and unbox through Integer, while getInt and
 * addInt work on plain ints. The shared EMPTY instance is frozen by clearing isMutable.
 */
package app.ipc;

import support.Helper;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * List class wrapping primitive integer arrays.
 */
public final class IntArrayList extends AbstractProtoList implements f5, PrimitiveList, RandomAccess {

    /**
     * Shared zero-length list, frozen in the static block so one instance can serve every empty
     * case.
     */
    public static final IntArrayList EMPTY;

    // Integer array of data.
    public int[] array;
    /**
     * Number of live elements; array.length is the capacity.
     */
    public int size;

    static {
        EMPTY = new IntArrayList(new int[0], 0);
        EMPTY.isMutable = false;
    }

    public IntArrayList() {
        // Starts empty with room for 10 elements.
        this(new int[10], 0);
    }

    public IntArrayList(int[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        ensureIndexInRange(index);
        return array[index];
    }

    @Override
    public final f5 mutableCopyWithCapacity(int capacity) {
        // The copy must hold every live element, so a capacity below size is rejected; a larger
        // one is padded with zeros.
        if (capacity < size) {
            throw new IllegalArgumentException();
        } else {
            return new IntArrayList(Arrays.copyOf(array, capacity), size);
        }
    }

    public final void add(int index, Object element) {
        // The cast unboxes through Integer, so a null element throws NullPointerException.
        int value = (int) element;
        ensureIsMutable();
        // index == size is allowed and appends.
        if (index >= 0 && index <= size) {
            int[] target;
            // With spare room the tail shifts right one slot in place; otherwise a new array sized
            // by Helper.scale(size, 3, 2, 1) receives the head and tail around a one-slot gap at
            // index.
            if (size < this.array.length) {
                target = this.array;
                System.arraycopy(target, index, target, index + 1, this.size - index);
            } else {
                target = new int[Helper.scale(this.size, 3, 2, 1)];
                System.arraycopy(this.array, 0, target, 0, index);
                System.arraycopy(this.array, index, target, index + 1, this.size - index);
                this.array = target;
            }

            this.array[index] = value;
            ++this.size;
            ++this.modCount;
        } else {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    public final boolean add(final Object element) {
        addInt((Integer) element);
        return true;
    }

    public final boolean addAll(final Collection collection) {
        ensureIsMutable();
        Checks.checkNotNull(collection);
        // Another IntArrayList is copied in bulk; other collections go through the base class.
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        } else {
            IntArrayList other = (IntArrayList) collection;
            int otherSize = other.size;
            // Adding an empty IntArrayList changes nothing and returns false.
            if (otherSize == 0) {
                return false;
            } else {
                // Guards against size + otherSize overflowing int.
                int capacityLeft = Integer.MAX_VALUE - this.size;
                if (capacityLeft < otherSize) {
                    throw new OutOfMemoryError();
                } else {
                    int newSize = this.size + otherSize;
                    int[] current = this.array;
                    // Grows to exactly newSize with no spare room: size 8 at capacity 10 plus 5
                    // more gives a 13-slot array.
                    if (newSize > current.length) {
                        this.array = Arrays.copyOf(current, newSize);
                    }

                    System.arraycopy(other.array, 0, this.array, this.size, other.size);
                    this.size = newSize;
                    ++this.modCount;
                    return true;
                }
            }
        }
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof IntArrayList)) {
            return super.equals(obj);
        } else {
            IntArrayList other = (IntArrayList) obj;
            if (size != other.size) {
                return false;
            } else {
                int[] otherArray = other.array;

                // Only the first size slots are compared, so differing spare capacity does not
                // affect equality.
                for (int i = 0; i < this.size; ++i) {
                    if (this.array[i] != otherArray[i]) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    public final int getInt(final int index) {
        ensureIndexInRange(index);
        return array[index];
    }

    public final int hashCode() {
        // Same formula as List.hashCode over Integer elements, so [1, 2] gives (31 + 1) * 31 + 2 =
        // 994.
        int result = 1;

        for (int i = 0; i < size; ++i) {
            result = result * 31 + array[i];
        }

        return result;
    }

    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    public final String makeOutOfBoundsMessage(int index) {
        return Helper.join(35, "Index:", index, ", Size:", size);
    }

    public final void addInt(int value) {
        ensureIsMutable();
        int count = size;
        int[] current = this.array;
        // A full array is replaced by a new one sized by Helper.scale before writing.
        if (count == current.length) {
            current = new int[Helper.scale(count, 3, 2, 1)];
            System.arraycopy(this.array, 0, current, 0, count);
            this.array = current;
        }

        // Post-increment: count takes the old size, which is the first free slot.
        count = size++;
        array[count] = value;
        ++modCount;
    }

    public final Object remove(final int index) {
        ensureIsMutable();
        ensureIndexInRange(index);
        int[] data = this.array;
        int removed = data[index];
        int currentSize = size;
        // Removing the last element needs no shift.
        if (index < currentSize - 1) {
            System.arraycopy(data, index + 1, data, index, currentSize - index - 1);
        }

        --size;
        ++modCount;
        return removed;
    }

    public final boolean remove(final Object obj) {
        ensureIsMutable();

        for (int i = 0; i < size; ++i) {
            // Each element is boxed for the comparison, so only an Integer of equal value matches,
            // and only the first match is removed.
            if (obj.equals(array[i])) {
                int[] data = array;
                System.arraycopy(data, i + 1, data, i, size - i - 1);
                --size;
                ++modCount;
                return true;
            }
        }

        return false;
    }

    public final void removeRange(final int fromIndex, final int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        } else {
            int[] data = array;
            // Moves the tail starting at toIndex down to fromIndex: size 6 with range 1 to 3
            // copies slots 3..5 to 1..3 and leaves size 4.
            System.arraycopy(data, toIndex, data, fromIndex, size - toIndex);
            size -= toIndex - fromIndex;
            ++modCount;
        }
    }

    public final Object set(final int index, final Object element) {
        int value = (int) element;
        ensureIsMutable();
        ensureIndexInRange(index);
        int[] data = array;
        int previous = data[index];
        data[index] = value;
        return previous;
    }

    public final int size() {
        return size;
    }
}
