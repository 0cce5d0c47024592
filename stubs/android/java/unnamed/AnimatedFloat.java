package unnamed;

/** Stands for Compose's InfiniteTransition.TransitionAnimationState: h, its value, stays at the first value. */
public final class AnimatedFloat {
    public final StateView h;

    public AnimatedFloat(float initialValue) {
        this.h = () -> initialValue;
    }
}
