package unnamed;

import kotlin.Unit;

/** A style option's click (kind 25): selects its key. */
public final class StyleOptionClick implements w30 {
    final h40 onSelect;
    final String key;
    final byte kind;

    public StyleOptionClick(h40 onSelect, String key, byte kind) {
        this.onSelect = onSelect;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onSelect.i(key);
        return Unit.INSTANCE;
    }
}
