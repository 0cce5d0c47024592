/*
 * Stores the changed mask of one drawEqualizer call so that Compose can run it again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of UiUtils.drawEqualizer: composes it again, forced. */
public final class EqualizerRestart implements Function2<Object, Object, Object> {
    final int changed;

    public EqualizerRestart(int changed) {
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Bit 0 forces the rerun; force is not read.
        UiUtils.drawEqualizer(changed | 1, (Composer) composer);
        return Unit.INSTANCE;
    }
}
