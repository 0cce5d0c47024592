// Stand-in for one of androidx.core's per-API helpers that NotificationCompat calls.
package unnamed;

import android.app.Notification;

public final class Api36Helper {
    private Api36Helper() {
    }

    /** Nothing of API 36 is set: this build's Android API is 35. */
    public static void applyBuilderDefaults(Notification.Builder builder) {
    }
}
