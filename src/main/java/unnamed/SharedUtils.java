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
}
