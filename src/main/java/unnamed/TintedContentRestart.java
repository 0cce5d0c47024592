/*
 * Keeps the color, text style, content and changed flags of one drawTintedContent call and repeats
 * that call on restart with the composer it is handed, setting the lowest changed bit to force it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of UiUtils.drawTintedContent (kind 0): composes it again, forced. */
public final class TintedContentRestart implements Function2<Object, Object, Object> {
    final long color;
    final TextStyleValue style;
    final SuspendAction content;
    final int changed;
    final byte kind;

    public TintedContentRestart(long color, TextStyleValue style, SuspendAction content, int changed, byte kind) {
        this.color = color;
        this.style = style;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        UiUtils.drawTintedContent(color, style, content, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
