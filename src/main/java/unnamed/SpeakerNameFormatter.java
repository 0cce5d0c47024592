/*
 * Delegates to the speaker-name function and turns its result into text; String.valueOf turns a
 * null result into "null".
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A speaker id as its name (kind 1), for joinToString. */
public final class SpeakerNameFormatter implements Function1 {
    final Function1 speakerName;
    final byte kind;

    public SpeakerNameFormatter(Function1 speakerName, byte kind) {
        this.speakerName = speakerName;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object id) {
        return String.valueOf(speakerName.invoke(id));
    }
}
