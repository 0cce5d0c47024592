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
        return Unit.INSTANCE;
    }
}
