/*
 * Holds booleans in an array whose used prefix has length size. ensureCapacity grows the array by
 * at least doubling, and toArray returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

// ResizableBuffer subclass: growable boolean array with capacity doubling strategy.
public final class BooleanBuffer extends ResizableBuffer {
    public boolean[] data;
    public int size;

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.data, this.size);
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        boolean[] currentData = this.data;
        if (currentData.length >= minCapacity) return;

        // For example, length 4 with minCapacity 5 gives max(5, 8) = 8; with an empty array,
        // doubling gives 0, so minCapacity itself is used.
        int newCapacity = Math.max(minCapacity, currentData.length * 2);
        this.data = Arrays.copyOf(currentData, newCapacity);
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
