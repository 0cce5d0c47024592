/*
 * Captures the arguments of one drawBlinkingIndicator call so that Compose can run it again with
 * the same colour and masks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of UiUtils.drawBlinkingIndicator: composes it again, forced. */
public final class BlinkingIndicatorRestart implements Function2<Object, Object, Object> {
    final long color;
    final int changed;
    final int defaults;

    public BlinkingIndicatorRestart(long color, int changed, int defaults) {
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Setting bit 0 of the changed mask forces the rerun; the force argument itself is not
        // read.
        UiUtils.drawBlinkingIndicator(changed | 1, defaults, color, (Composer) composer);
        return Unit.INSTANCE;
    }
}
