/*
 * Every kind other than 8 takes the style path, not only 9.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Functions on one state, by kind: 8 names a language code from the languages in the state (as
 * RoomUiCallback kind 8); 9 selects a style ("lines" or "gist") and keeps it in the app's preferences.
 */
public final class RoomStateFunction implements Function1 {
    final StateHolder state;
    final byte kind;

    public RoomStateFunction(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 8) {
            // The language list is read from the state at each call, so later changes to it are
            // seen.
            return RoomUiCallback.nameOf((List) state.getValue(), (String) argument);
        }
        state.setValue(argument);
        // The state changes before the preference write, and apply saves in the background, so the
        // screen updates without waiting for storage.
        AppPrefs.a().edit().putString("style", (String) argument).apply();
        return Unit.INSTANCE;
    }
}
