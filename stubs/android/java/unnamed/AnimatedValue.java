package unnamed;

/** Stands for Compose's Animatable: valueState holds the current value (animations stand still). */
public final class AnimatedValue {
    public final SnapshotState valueState;
    public final ValueConverter converter;

    /**
     * visibilityThreshold is dropped here; Compose's Animatable keeps it.
     */
    public AnimatedValue(Object initialValue, ValueConverter converter, Object visibilityThreshold) {
        this.valueState = new SnapshotState(initialValue);
        this.converter = converter;
    }
}
