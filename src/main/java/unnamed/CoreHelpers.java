/*
 * Two small helpers. One checks that a modifier node is attached before its host is used; the
 * other builds a suspending Channel from a mask of defaulted arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class CoreHelpers {
    private CoreHelpers() {
    }

    /** Compose's requireOwner: the host a modifier node is attached to. */
    public static ComposeHost requireOwner(ModifierNode node) {
        if (node.owner == null) {
            // Errors.fail throws IllegalStateException, so the return below only runs when an
            // owner is set.
            Errors.fail("This node is not attached to an owner");
        }
        return node.owner;
    }

    /**
     * kotlinx.coroutines' Channel(capacity, SUSPEND, onUndelivered); defaults is the mask of the
     * arguments left out (1 the capacity, 4 onUndelivered).
     */
    public static Channel createChannel(int capacity, int defaults, Function1 onUndelivered) {
        // Example: defaults 5 gives a rendezvous channel (capacity 0) with no undelivered handler,
        // whatever capacity and onUndelivered say.
        return ChannelKt.Channel((defaults & 1) != 0 ? Channel.RENDEZVOUS : capacity, BufferOverflow.SUSPEND,
                (defaults & 4) != 0 ? null : onUndelivered);
    }
}
