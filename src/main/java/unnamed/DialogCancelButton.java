/*
 * Draws a dialog's Cancel action. A click resets the shared state: to null for kind 2, and to
 * false for any other kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A dialog's dismiss button "Cancel": kind 2 stops editing a speaker's name, kind 3 closes the end-room dialog. */
public final class DialogCancelButton implements Function2<Object, Object, Object> {
    final StateHolder state;
    final byte kind;

    public DialogCancelButton(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        MainScreen.line("Cancel", () -> {
            // Any kind other than 2 writes false.
            state.setValue(kind == 2 ? null : Boolean.FALSE);
            return Unit.INSTANCE;
        }, (Composer) composer);
        return Unit.INSTANCE;
    }
}
