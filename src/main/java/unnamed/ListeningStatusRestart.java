/*
 * Keeps the arguments of a drawListeningStatus call so the same status can be drawn again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of UiUtils.drawListeningStatus (kind 3): composes it again, forced. */
public final class ListeningStatusRestart implements Function2<Object, Object, Object> {
    final boolean canSpeak;
    final String message;
    final int changed;
    final byte kind;

    public ListeningStatusRestart(boolean canSpeak, String message, int changed, byte kind) {
        this.canSpeak = canSpeak;
        this.message = message;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed | 1 keeps the caller's other flag bits and sets the lowest one.
        UiUtils.drawListeningStatus(canSpeak, message, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
