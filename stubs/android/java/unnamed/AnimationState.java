// Stand-in for Compose animation-core's AnimationState: its value, observable in valueState.
package unnamed;

public class AnimationState {
    public final SnapshotState valueState;

    public AnimationState(Object value) {
        this.valueState = new SnapshotState(value);
    }
}
