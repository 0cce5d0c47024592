/*
 * Both public constructors feed one private constructor that stores the arguments in generic slots
 * and records in restart which lambda this is; invoke branches on that flag and casts each slot
 * back to the type its branch needs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Two lambdas under one name, told apart by their arguments: the rename dialog's confirm button
 * "Save" (client, speaker id, name state, editing state), which sends the speaker's new name and
 * closes the dialog; and the restart lambda of UiUtils.drawKeyedItem (scope, content, index, key,
 * changed).
 */
public final class SaveButtonOrItemRestart implements Function2<Object, Object, Object> {
    final Object first;
    final Object second;
    final int number;
    final Object third;
    final Object fourth;
    /**
     * True only for the drawKeyedItem constructor; it decides how every other field is read.
     */
    final boolean restart;

    public SaveButtonOrItemRestart(Object client, int id, Object nameState, Object editingSpeaker) {
        // The Save branch never reads second, so it gets null; number holds the speaker id.
        this(client, null, id, nameState, editingSpeaker, false);
    }

    public SaveButtonOrItemRestart(Object scope, Object content, int index, Object key, int changed) {
        // Here changed is boxed into fourth, which invoke unboxes before setting its lowest bit.
        this(scope, content, index, key, changed, true);
    }

    private SaveButtonOrItemRestart(Object first, Object second, int number, Object third, Object fourth, boolean restart) {
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
        this.fourth = fourth;
        this.restart = restart;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (restart) {
            UiUtils.drawKeyedItem((ItemScope) first, second, number, third, (Composer) composer, (Integer) fourth | 1);
        } else {
            MainScreen.line("Save", () -> {
                // The name is read when the button is clicked, so the latest typed text is sent;
                // JsonPrimitive renders it as a quoted, escaped JSON string, so speaker 3 named
                // Ann gives {"t":"name","sp":3,"name":"Ann"}.
                String name = (String) ((StateHolder) third).getValue();
                ((LiveCaptionClient) first).send("{\"t\":\"name\",\"sp\":" + number + ",\"name\":"
                        + JsonElementKt.JsonPrimitive(name) + "}");
                ((StateHolder) fourth).setValue(null);
                return Unit.INSTANCE;
            }, (Composer) composer);
        }
        return Unit.INSTANCE;
    }
}
