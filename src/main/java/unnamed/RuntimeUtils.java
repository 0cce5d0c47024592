package unnamed;

/** Shared runtime helpers (Compose's LaunchedEffect and Color(argb) among them). */
public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    /** LaunchedEffect(key, block). */
    public static void runEffect(SuspendAction block, d50 composer, Object key) {
        composer.launchedEffect(key, block);
    }

    /** Compose's Color(argb): the ARGB int in the high 32 bits. */
    public static long colorFromArgb(int argb) {
        return (long) argb << 32;
    }
}
