/*
 * Sets the picker's state before calling client.setLanguage, so the picker shows the new code even
 * if that call throws; the argument must be a String.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Selects the language to read in (kind 20): the picker shows it and the client asks the server for it. */
public final class TargetLanguagePick implements Function1 {
    final LiveCaptionClient client;
    final StateHolder target;
    final byte kind;

    public TargetLanguagePick(LiveCaptionClient client, StateHolder target, byte kind) {
        this.client = client;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object code) {
        target.setValue(code);
        client.setLanguage((String) code);
        return Unit.INSTANCE;
    }
}
