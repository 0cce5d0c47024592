/*
 * Each call wraps the initial value in a new SnapshotState, so no two callers share state.
 */
package unnamed;

/** kotlinx's MutableStateFlow(value), made as the one state class composition follows. */
public final class Values {
    private Values() {
    }

    public static SnapshotState mutableState(Object value) {
        return new SnapshotState(value);
    }
}
