/*
 * Reads the names map from the state view on every call, so renames show up without a new lookup
 * object.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/** A speaker's name (kind 1): the name the room gave the id, else "Speaker <id>". */
public final class SpeakerNameLookup implements Function1 {
    final StateView names;
    final byte kind;

    public SpeakerNameLookup(StateView names, byte kind) {
        this.names = names;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object id) {
        Object name = ((Map) names.getValue()).get(id);
        // Example: with {2: Ada}, id 2 gives Ada and id 5 gives Speaker 5.
        return name != null ? name : "Speaker " + id;
    }
}
