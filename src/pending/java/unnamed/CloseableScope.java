package unnamed;

public final class CloseableScope implements ClosableHandle {
    public final ChannelSource channel;
    public final SignalChannel scope;

    public CloseableScope(ChannelSource channel) {
        this.channel = channel;

        // Each instance owns this signal channel; close sends to it, never to the channel field.
        this.scope = CoreHelpers.createChannel(0, 7, null);
    }

    /**
     * Closes the scope by sending a unit signal to the channel.
     */
    @Override
    public final void close() {
        this.scope.send(UnitValue.INSTANCE);
    }
}
