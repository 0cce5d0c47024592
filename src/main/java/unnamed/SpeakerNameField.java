/*
 * Draws a text field bound both ways to nameState: the field shows the state's value, and each
 * edit writes the new text back, which recomposes the field with it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The rename dialog's text (kind 1): a field labelled "Name" holding the speaker's new name. */
public final class SpeakerNameField implements Function2<Object, Object, Object> {
    final StateHolder nameState;
    final int id;
    final byte kind;

    public SpeakerNameField(StateHolder nameState, int id, byte kind) {
        this.nameState = nameState;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TextFunctions.textField((String) nameState.getValue(), value -> {
            // The field's text comes only from nameState, so without this write an edit would not
            // show.
            nameState.setValue(value);
            return Unit.INSTANCE;
        }, "Name", (Composer) composer);
        return Unit.INSTANCE;
    }
}
