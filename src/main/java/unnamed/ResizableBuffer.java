/*
 * Declares a growable array's size, its growth to a minimum capacity, and the finished array.
 */
package unnamed;

/** A growable primitive array (kotlinx.serialization's PrimitiveArrayBuilder). */
public abstract class ResizableBuffer {
    public abstract Object toArray();

    public abstract void ensureCapacity(int minCapacity);

    public abstract int getSize();
}
