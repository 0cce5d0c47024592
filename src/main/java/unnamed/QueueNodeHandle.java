/*
 * Disposable handle tied to one index of a ChannelQueue. Disposing it empties that buffer slot
 * only if the index has not fallen below the head and the slot still holds this handle; the queue
 * then trims its head.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;

// Clears this handle's slot in the queue's buffer when disposed.
public final class QueueNodeHandle implements DisposableHandle {
    public final ChannelQueue queue;
    public final long index;
    public final Object node;
    public final Continuation continuation;

    public QueueNodeHandle(ChannelQueue queue, long index, Object node, Continuation continuation) {
        this.queue = queue;
        this.index = index;
        this.node = node;
        this.continuation = continuation;
    }
    @Override
    public final void dispose() {
        ChannelQueue queue = this.queue;
        // The index check, identity check and clear all run while holding the queue's monitor.
        synchronized (queue) {
            // Indices below the head index are left untouched.
            if(this.index< queue.getHeadIndex()){
                return;
            }
            Object[] buffer = queue.buffer;
            // The buffer length acts as a mask: index 13 with length 8 maps to 13 & 7 = 5; a
            // different occupant there means the slot was reused, so nothing is cleared.
            if(buffer[(int) this.index & buffer.length -1]!= this){
                return;
            }
            RuntimeUtils.setSlot(buffer, this.index, RuntimeUtils.EMPTY_SLOT);
            queue.trimHead();
        }

    }
}
