package unnamed;

/** Stands for Compose's InfiniteTransition; animations stand at their first value. */
public final class InfiniteAnimation {
    public final String label;

    public InfiniteAnimation(String label) {
        this.label = label;
    }
}
