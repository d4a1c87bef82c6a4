/*
 * Growable list of primitive longs in an array that doubles when full. get checks the index
 * against size, not capacity, and throws with both numbers in the message.
 */
package app.lens;

import java.util.Arrays;

public final class LongArrayList {

    public long[] elements;
    public int size;

    public LongArrayList(int initialCapacity) {
        this.elements = new long[initialCapacity];
    }

    public long get(int index) {
        if (0 <= index) {
            int size = this.size;
            if (index < size) {
                return this.elements[index];
            }
        }

        throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + this.size);
    }

    public void add(long value) {
        if (this.size == this.elements.length) {
            // Needs an initial capacity above zero, because doubling 0 yields 0 and leaves no slot
            // for the write; for example, capacity 4 grows to 8 on the fifth add.
            this.elements = Arrays.copyOf(this.elements, this.size * 2);
        }

        this.elements[this.size++] = value;
    }
}
