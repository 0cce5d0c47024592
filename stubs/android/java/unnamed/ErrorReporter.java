package unnamed;

/**
 * Stands for kotlin's error helpers (error(message), NoWhenBranchMatchedException) and, built with
 * kind 1, the alignment lambda of Arrangement.spacedBy (items start at offset 0).
 */
public final class ErrorReporter {
    public final byte kind;

    public ErrorReporter(byte kind) {
        this.kind = kind;
    }

    /** error(message). */
    public static void p(String message) {
        throw new IllegalStateException(message);
    }

    /** NoWhenBranchMatchedException. */
    public static void n() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** KotlinNothingValueException, after a call that does not return. */
    public static void d() {
        throw new kotlin.KotlinNothingValueException();
    }
}
