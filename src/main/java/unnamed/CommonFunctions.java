/*
 * Lets Java state machines call kotlinx.coroutines' delay with their own continuation; a delay of
 * 0 or less returns at once without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

public final class CommonFunctions {
    private CommonFunctions() {
    }

    /** kotlinx.coroutines' delay, for the state machines that pass their continuation. */
    public static Object delay(long millis, Object continuation) {
        return DelayKt.delay(millis, (Continuation) continuation);
    }
}
