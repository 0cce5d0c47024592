/*
 * Keeps slot indices as a running long head and maps them into a power-of-two array with a mask.
 */
package unnamed;

/**
 * The buffer a QueueNodeHandle has its slot in (as kotlinx.coroutines' SharedFlowImpl keeps its
 * emitters): a ring of a power-of-two length holding the items from the head index on.
 */
public class ChannelQueue {
    public Object[] buffer = new Object[16];
    public long head;
    public int size;

    public long getHeadIndex() {
        return head;
    }

    /** Drops the cleared slots at the head. */
    public void trimHead() {
        // index & (length - 1) wraps the long index: with 16 slots, head 17 reads slot 1. Trimming
        // stops at the first slot still in use, or when size reaches 0.
        while (size > 0 && buffer[(int) head & buffer.length - 1] == RuntimeUtils.EMPTY_SLOT) {
            RuntimeUtils.setSlot(buffer, head++, null);
            size--;
        }
    }
}
