// Stand-in for Compose helpers the first commit calls through SharedUtils.
package unnamed;

public final class SharedUtils {
    private SharedUtils() {
    }

    /** AnimationState.copy(value): the same animation standing at value. */
    public static AnimationState withValue(AnimationState state, float value) {
        return new AnimationState(value);
    }
}
