// Stand-in for the failures androidx.core's NotificationCompat raises.
package unnamed;

/**
 * Each method throws an unchecked exception, never returning.
 */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void failOn(Object target, String message) {
        throw new IllegalStateException(message + target);
    }

    public static void failWith(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail() {
        throw new UnsupportedOperationException();
    }
}
