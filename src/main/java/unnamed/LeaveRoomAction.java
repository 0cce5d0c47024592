/*
 * Leaves the room from either trigger; both kinds do the same thing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Leaves the room (kind 14 the back press, 15 the "←" button): listening stops and the app shows
 * the home screen again (the room screen, leaving, stops the client).
 */
public final class LeaveRoomAction implements Function0 {
    final byte kind;

    public LeaveRoomAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ServiceCompanion.stop(AppGraph.application());
        // Clearing nullState makes drawMain draw the home screen, since it draws the room only for
        // a non-null client.
        LiveCaptionClient.nullState.setValue(null);
        return Unit.INSTANCE;
    }
}
