package unnamed;

import java.util.Collections;
import java.util.Map;

/** Stands for Compose's visibility thresholds of the animated types. */
public final class AnimationDefaults {
    /**
     * Empty here, where Compose's map gives a threshold for each type's converter.
     */
    public static final Map thresholds = Collections.emptyMap();

    private AnimationDefaults() {
    }
}
