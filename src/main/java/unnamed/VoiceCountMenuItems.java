/*
 * Draws five dropdown items in a loop, one for each count from 0 to 4, each with a click that
 * sends its count to the client and then closes the menu through expanded.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The items of the host's voices menu (kind 3): "Auto" (0), "1 voice" to "4 voices"; a click sets it and closes the menu. */
public final class VoiceCountMenuItems implements Function3<Object, Object, Object, Object> {
    final LiveCaptionClient client;
    final StateHolder expanded;
    final byte kind;

    public VoiceCountMenuItems(LiveCaptionClient client, StateHolder expanded, byte kind) {
        this.client = client;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        for (int count = 0; count <= 4; count++) {
            // A fresh local on each pass, so each click lambda captures its own count; the loop
            // variable changes and cannot be captured.
            int voices = count;
            MenuFunctions.dropdownMenuItem(count == 0 ? "Auto" : count == 1 ? "1 voice" : count + " voices", () -> {
                client.setVoiceCount(voices);
                expanded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, (Composer) composer);
        }
        return Unit.INSTANCE;
    }
}
