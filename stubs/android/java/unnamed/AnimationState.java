package unnamed;

/** Stands for Compose's AnimationState: valueState holds the current value. */
public class AnimationState {
    public final SnapshotState valueState;

    public AnimationState(Object value) {
        this.valueState = new SnapshotState(value);
    }
}
