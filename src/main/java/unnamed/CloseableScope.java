package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.channels.Channel;

public final class CloseableScope implements AutoCloseable {
    public final ChannelSource channel;
    public final Channel closeSignal;

    public CloseableScope(ChannelSource channel) {
        this.channel = channel;

        // Each instance owns this signal channel; close sends to it, never to the channel field.
        this.closeSignal = CoreHelpers.createChannel(0, 7, null);
    }

    /**
     * Closes the scope by sending a unit signal to the channel.
     */
    @Override
    public final void close() {
        this.closeSignal.offer(Unit.INSTANCE);
    }
}
