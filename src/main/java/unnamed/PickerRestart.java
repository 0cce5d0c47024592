/*
 * Recomposes one of two pickers when Compose restarts its group: kind 0 calls
 * UiUtils.drawStyleSelector and any other kind calls UiUtils.drawLanguagePicker, each with the
 * items, selected value and onSelect kept at creation.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart lambda of UiUtils.drawStyleSelector (kind 0) and drawLanguagePicker (kind 1). */
public final class PickerRestart implements Function2<Object, Object, Object> {
    final List items;
    final String selected;
    final Function1 onSelect;
    final int changed;
    final byte kind;

    public PickerRestart(List items, String selected, Function1 onSelect, int changed, byte kind) {
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind == 0) {
            // changed | 1 sets the lowest bit of the changed flags, which marks the call as
            // forced; the force argument itself is not read.
            UiUtils.drawStyleSelector(items, selected, onSelect, (Composer) composer, changed | 1);
        } else {
            UiUtils.drawLanguagePicker(items, selected, onSelect, (Composer) composer, changed | 1);
        }
        return Unit.INSTANCE;
    }
}
