/*
 * Wraps channel creation so callers get a Channel whose senders suspend when its buffer is full,
 * with no handler for undelivered elements.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** Shared helpers of the Kotlin libraries. */
public final class StdHelpers {
    private StdHelpers() {
    }

    /** kotlinx's Channel(capacity) with the default overflow and no undelivered handler. */
    public static Channel newChannel(int capacity, int defaults, Object unused) {
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null);
    }
}
