/*
 * Pairs a channel config and an event sink with a lock, a draining flag, and a queue that starts
 * with sixteen entry slots.
 */
package unnamed;

public final class TaskChannel {
    public boolean draining;
    public final ChannelConfig config;
    public final EventSink sink;
    public final Object lock = new Object();
    public final SlotArray queue = new SlotArray(new QueueEntry[16]);

    public TaskChannel(ChannelConfig config, EventSink sink) {
        this.config = config;
        this.sink = sink;
    }
}
