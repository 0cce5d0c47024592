package unnamed;

import kotlinx.coroutines.flow.SharedFlowKt;

public final class RuntimeUtils {
    /** kotlinx.coroutines' marker of a buffer slot that holds no value. */
    public static final Object EMPTY_SLOT = SharedFlowKt.NO_VALUE;

    private RuntimeUtils() {
    }

    /** Writes the slot of index in a ring buffer of a power-of-two length. */
    public static void setSlot(Object[] buffer, long index, Object value) {
        buffer[(int) index & buffer.length - 1] = value;
    }
}
