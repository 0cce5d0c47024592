/*
 * Kind chooses the branch, and every kind other than 6 and 7 takes the naming path; nameOf is
 * static so RoomStateFunction can reuse it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import garden.host.live.Lang;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Functions of one value, by kind: 6 keeps the view's screen on while in composition (the
 * dispose turns it off); 7 is the microphone permission's result: granted, listening starts
 * (ListenService); 8 names a language code by the list's native name, else the code upper-cased.
 */
public final class RoomUiCallback implements Function1 {
    final Object value;
    final byte kind;

    public RoomUiCallback(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 6) {
            View view = (View) value;
            view.setKeepScreenOn(true);
            // The returned function undoes the flag, so the screen stays on until whoever holds it
            // calls it.
            return (Function0) () -> {
                view.setKeepScreenOn(false);
                return Unit.INSTANCE;
            };
        }
        if (kind == 7) {
            // Only a true grant starts the service; a denial changes nothing.
            if ((Boolean) argument) {
                ServiceCompanion.start((Context) value);
            }
            return Unit.INSTANCE;
        }
        return nameOf((List) value, (String) argument);
    }

    static String nameOf(List languages, String code) {
        for (Object item : languages) {
            Lang lang = (Lang) item;
            // A match whose native name is empty is passed over, so the fallback can still apply.
            if (lang.code.equals(code) && !lang.nativeName.isEmpty()) {
                return lang.nativeName;
            }
        }
        // Example: pt with no usable entry gives PT; Locale.ROOT keeps that the same under any
        // device locale.
        return code.toUpperCase(Locale.ROOT);
    }
}
