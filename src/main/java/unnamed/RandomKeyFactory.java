/*
 * Returns a new random UUID in its text form on every call, so two calls practically never give
 * the same key.
 */
package unnamed;

import java.util.UUID;
import kotlin.jvm.functions.Function0;

/** A new random key (kind 1), the one the activity-result launcher registers under. */
public final class RandomKeyFactory implements Function0 {
    final byte kind;

    public RandomKeyFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return UUID.randomUUID().toString();
    }
}
