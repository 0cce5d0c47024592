/*
 * Adapts the library's Segment to a subclass that speaks in segment size and slot clearing: the
 * slot count Segment asks for is getSegmentSize, and a cancellation in a slot becomes clearSlot on
 * that index.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;

/** kotlinx.coroutines' Segment under the names SemaphoreSegment uses. */
public abstract class SegmentBase extends Segment<SemaphoreSegment> {
    public SegmentBase(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    public abstract int getSegmentSize();

    public abstract void clearSlot(int index, CoroutineContext context);

    @Override
    public int getNumberOfSlots() {
        return getSegmentSize();
    }

    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        // The cause is dropped; only the index and context reach clearSlot.
        clearSlot(index, context);
    }

    /** Counts a cleaned slot; the segment leaves the list once all its slots are cleaned. */
    public final void tryRemove() {
        onSlotCleaned();
    }
}
