// Stand-in for Compose animation-core's suspending animations.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class Animations {
    private Animations() {
    }

    /** AnimationState.animateTo: animations stand at their first value, so it ends at once. */
    public static Object animateTo(AnimationState state, float target, Object spec, boolean sequential, Object block,
            Continuation completion) {
        // Leaves state's value as it was; Compose's animateTo ends with it at target.
        return Unit.INSTANCE;
    }

    /** animateTo with its defaults: as animateTo, it ends at once. */
    public static Object animateToDefaults(AnimationState state, float target, Object spec, boolean sequential, Object block,
            Object completion, int defaults) {
        return Unit.INSTANCE;
    }

    /** TextRange(start, end), packed in a Long. */
    public static long textRange(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }
}
