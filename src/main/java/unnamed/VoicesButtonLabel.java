/*
 * Reads the voice count from its state on every composition and draws one line of text from it,
 * with no click action of its own.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The label of the host's voices button (kind 2): "Voices: Auto ▾" for 0, else "Voices: <n> ▾". */
public final class VoicesButtonLabel implements Function3<Object, Object, Object, Object> {
    final StateHolder voiceCount;
    final byte kind;

    public VoicesButtonLabel(StateHolder voiceCount, byte kind) {
        this.voiceCount = voiceCount;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Read as a Number, so an Integer or a Long state both work; for example, 3 shows as
        // Voices: 3 ▾.
        int count = ((Number) voiceCount.getValue()).intValue();
        MainScreen.line("Voices: " + (count == 0 ? "Auto" : String.valueOf(count)) + " \u25be", null, (Composer) composer);
        return Unit.INSTANCE;
    }
}
