/*
 * Static bridges to Compose and kotlinx.coroutines.
 */
package unnamed;

/** Shared helpers. */
public final class SharedUtils {
    /** Compose's Dp companion. */
    public static final DensityConstants DENSITY_CONSTANTS = new DensityConstants();

    private SharedUtils() {
    }

    /** Deferred.await for a state machine that passes its continuation. */
    public static Object awaitTask(Object task, Object unused, Object continuation) {
        // Returns await's result as is, which is the suspension marker while the task is still
        // running, so the calling state machine must be ready to suspend.
        return ((kotlinx.coroutines.Deferred) task).await((kotlin.coroutines.Continuation) continuation);
    }

    /** Compose's AnimationState.copy(value): the same animation standing at value. */
    public static AnimationState withValue(AnimationState state, float value) {
        return new AnimationState(value);
    }
}
