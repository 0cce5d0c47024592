/*
 * Changes the shared text size by one step and saves it under "size" in the app preferences.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A− (kind 0) and A+ (kind 1): the text size 2 smaller or larger, from 12 to 48, kept in the app's preferences. */
public final class FontSizeStepAction implements Function0 {
    final IntHolder fontSize;
    final byte kind;

    public FontSizeStepAction(IntHolder fontSize, byte kind) {
        this.fontSize = fontSize;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Clamps after stepping: 47 + 2 gives 48, and 12 - 2 stays 12. apply writes the
        // preferences in the background.
        int size = Math.max(12, Math.min(48, fontSize.getIntValue() + (kind == 0 ? -2 : 2)));
        fontSize.setIntValue(size);
        AppPrefs.a().edit().putInt("size", size).apply();
        return Unit.INSTANCE;
    }
}
