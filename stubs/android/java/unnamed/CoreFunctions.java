package unnamed;

/** Stands for Compose runtime's and kotlinx's helpers as UiUtils calls them. */
public final class CoreFunctions {
    private CoreFunctions() {
    }

    /** rememberComposableLambda(key, tracked, block): the block itself, composed where it is called. */
    public static Object H(int key, Object block, Composer composer) {
        // Gives block unwrapped and unremembered; key is ignored.
        return block;
    }

    /** MutableStateFlow(value). */
    public static MutableFlowState b(Float value) {
        return new SnapshotState(value);
    }
}
