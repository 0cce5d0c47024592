package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Stands for Compose runtime's and kotlin's helpers as UiUtils calls them. */
public final class CoreFunctions {
    private CoreFunctions() {
    }

    /** rememberComposableLambda(key, tracked, block): the block itself, composed where it is called. */
    public static Object H(int key, Object block, Composer composer) {
        return block;
    }

    /** Intrinsics.areEqual. */
    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** MutableStateFlow(value). */
    public static MutableFlowState b(Float value) {
        return new SnapshotState(value);
    }
}
