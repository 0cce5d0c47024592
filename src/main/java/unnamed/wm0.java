package unnamed;

/**
 * Leaves the room (kind 14 the back press, 15 the "←" button): listening stops, the client stops
 * and closes its socket, and the app shows the home screen again.
 */
public final class wm0 implements w30 {
    final byte kind;

    public wm0(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        LiveCaptionClient client = (LiveCaptionClient) LiveCaptionClient.nullState.getValue();
        if (client != null) {
            ServiceCompanion.stop(AppGraph.application());
            client.stopRequested = true;
            if (client.reconnectJob != null) {
                client.reconnectJob.cancel(null);
            }
            if (client.socket != null) {
                client.socket.close(1000, null);
            }
            LiveCaptionClient.nullState.setValue(null);
        }
        return UnitValue.INSTANCE;
    }
}
