/*
 * Draws the end-room dialog's End action. A click sends the end message through the client, stops
 * the service through ServiceCompanion with the captured Context, and hides the dialog.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The end-room dialog's confirm button "End" (kind 4): ends the room, stops listening, closes the dialog. */
public final class EndRoomConfirmButton implements Function2<Object, Object, Object> {
    final Context context;
    final LiveCaptionClient client;
    final StateHolder showDialog;
    final byte kind;

    public EndRoomConfirmButton(Context context, LiveCaptionClient client, StateHolder showDialog, byte kind) {
        this.context = context;
        this.client = client;
        this.showDialog = showDialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        MainScreen.line("End", () -> {
            // Runs in this order: message, then service stop, then hiding the dialog. kind is
            // stored but the click does not read it.
            client.send("{\"t\":\"end\"}");
            ServiceCompanion.stop(context);
            showDialog.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }, (Composer) composer);
        return Unit.INSTANCE;
    }
}
