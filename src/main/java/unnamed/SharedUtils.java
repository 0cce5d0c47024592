package unnamed;

import kotlin.math.MathKt;

/** Shared helpers. */
public final class SharedUtils {
    /** Compose's Dp companion. */
    public static final DensityConstants DENSITY_CONSTANTS = new DensityConstants();

    private SharedUtils() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** Compose's AnimationState.copy(value): the same animation standing at value. */
    public static AnimationState withValue(AnimationState state, float value) {
        return new AnimationState(value);
    }
}
