package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends SegmentBase {

    public final AtomicReferenceArray segmentSlots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);

        // Every segment has SEGMENT_SIZE slots, matching getSegmentSize.
        int size = SemaphoreConstants.SEGMENT_SIZE;

        // Each slot starts as null.
        this.segmentSlots = new AtomicReferenceArray(size);
    }

    // Number of usable slots in this segment (same as SEGMENT_SIZE).
    @Override
    public final int getSegmentSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    // Marks the slot at index as cancelled, then notifies the base segment.
    @Override
    public final void clearSlot(int index, CoroutineContext context) {
        // The slot is marked CANCELLED before tryRemove, so the removal check sees it. The context
        // argument is not used.
        this.segmentSlots.set(index, SemaphoreConstants.CANCELLED);
        this.tryRemove();
    }

    // Format: "SemaphoreSegment[id=N, hashCode=H]"
    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + "]";
    }
}
