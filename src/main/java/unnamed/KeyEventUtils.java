/*
 * Small static wrappers over Objects.equals and over building a SnapshotState.
 */
package unnamed;

import java.util.Objects;

public final class KeyEventUtils {
    private KeyEventUtils() {
    }

    /**
     * Null-aware: two nulls are equal, and a null never equals a non-null.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isSameEvent(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** kotlinx's MutableStateFlow(value), made as the one state class composition follows. */
    public static SnapshotState stateOf(Object value) {
        return new SnapshotState(value);
    }
}
