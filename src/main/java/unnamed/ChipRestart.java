/*
 * Holds the text, enabled flag, click action and both masks of one drawChip call so that Compose
 * can run it again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The restart lambda of UiUtils.drawChip: composes it again, forced. */
public final class ChipRestart implements Function2<Object, Object, Object> {
    final String text;
    final boolean enabled;
    final Function0 onClick;
    final int changed;
    final int defaults;

    public ChipRestart(String text, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed | 1 forces the rerun. defaults is passed unchanged, so the same arguments count
        // as left out as in the first call.
        UiUtils.drawChip(text, enabled, onClick, (Composer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
