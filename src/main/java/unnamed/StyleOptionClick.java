/*
 * Holds one option's key and the shared onSelect; a click passes that key on, and onSelect's own
 * result is dropped in favour of Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A style option's click (kind 25): selects its key. */
public final class StyleOptionClick implements Function0 {
    final Function1 onSelect;
    final String key;
    final byte kind;

    public StyleOptionClick(Function1 onSelect, String key, byte kind) {
        this.onSelect = onSelect;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onSelect.invoke(key);
        return Unit.INSTANCE;
    }
}
