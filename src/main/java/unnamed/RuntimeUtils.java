/*
 * Static helpers that pass straight through to Compose and kotlinx.coroutines.
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlowKt;

/** Shared runtime helpers (Compose's LaunchedEffect and Color(argb), kotlinx's buffer slots). */
public final class RuntimeUtils {
    /** kotlinx.coroutines' marker of a buffer slot that holds no value. */
    public static final Object EMPTY_SLOT = SharedFlowKt.NO_VALUE;

    private RuntimeUtils() {
    }

    /** LaunchedEffect(key, block). */
    public static void runEffect(SuspendAction block, Composer composer, Object key) {
        composer.launchedEffect(key, block);
    }

    /** Compose's Color(argb): the ARGB int in the high 32 bits. */
    public static long colorFromArgb(int argb) {
        // The cast sign-extends, but the shift drops those bits: 0xFF000000 becomes
        // 0xFF00000000000000, with the low 32 bits zero.
        return (long) argb << 32;
    }

    /** Writes the slot of index in a ring buffer of a power-of-two length. */
    public static void setSlot(Object[] buffer, long index, Object value) {
        // The int cast keeps the low 32 bits, which the mask then cuts to the buffer size; with
        // length 8, index 13 lands in slot 13 & 7 = 5.
        buffer[(int) index & buffer.length - 1] = value;
    }
}
