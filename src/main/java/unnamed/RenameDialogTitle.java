/*
 * Draws the rename dialog's title as one line of text built from the speaker id fixed at creation;
 * MainScreen.line gets no click action, so the title only displays.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The rename dialog's title (kind 0): "Rename speaker <id>". */
public final class RenameDialogTitle implements Function2<Object, Object, Object> {
    final int id;
    final byte kind;

    public RenameDialogTitle(int id, byte kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        MainScreen.line("Rename speaker " + id, null, (Composer) composer);
        return Unit.INSTANCE;
    }
}
