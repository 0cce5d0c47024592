/*
 * Keeps the client and changed flags of one drawRoomScreen call and, on Compose's restart, calls
 * it again with the composer it is handed and the lowest changed bit set; the force argument is
 * not read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of UiUtils.drawRoomScreen (kind 18): composes it again, forced. */
public final class RoomScreenRestart implements Function2<Object, Object, Object> {
    final LiveCaptionClient client;
    final int changed;
    final byte kind;

    public RoomScreenRestart(LiveCaptionClient client, int changed, byte kind) {
        this.client = client;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        UiUtils.drawRoomScreen(client, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
