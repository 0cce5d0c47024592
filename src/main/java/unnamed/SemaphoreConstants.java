/*
 * Holds constants only; CANCELLED is one shared instance, so slots can be compared with it by
 * identity.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

/** The slot count and the cancelled-slot marker of kotlinx.coroutines' semaphore segments. */
public final class SemaphoreConstants {
    public static final int SEGMENT_SIZE = 16;
    public static final Symbol CANCELLED = new Symbol("CANCELLED");

    private SemaphoreConstants() {
    }
}
