/*
 * Each instance sets one state when called, choosing by kind among clearing it to null, setting
 * true, flipping it, and a default of false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click and dismiss actions on one state, by kind: 8 stops editing a speaker's name; 9, 11, 16
 * and 18 close the end-room dialog, the language menu, the spoken language menu and the voices
 * menu; 10, 15 and 17 open those menus; 19 opens or closes a gist's "What was said"; 20 turns
 * "Original" on or off and keeps it in the app's preferences.
 */
public final class StateClickAction implements Function0 {
    final StateHolder state;
    final byte kind;

    public StateClickAction(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
                state.setValue(null);
                break;
            case 10:
            case 15:
            case 17:
                state.setValue(Boolean.TRUE);
                break;
            case 19:
            case 20:
                // Flips the stored Boolean; the state must already hold one, since a null would
                // fail the unboxing.
                boolean on = !(Boolean) state.getValue();
                state.setValue(on);
                if (kind == 20) {
                    // Only the Original toggle is saved; the gist toggle changes the state alone.
                    AppPrefs.a().edit().putBoolean("orig", on).apply();
                }
                break;
            // Every kind not listed above, not only 9, 11, 16 and 18, sets false.
            default:
                state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
