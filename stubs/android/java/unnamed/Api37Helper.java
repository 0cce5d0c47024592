// Stand-in for one of androidx.core's per-API helpers that NotificationCompat calls.
package unnamed;

import android.app.Notification;

public final class Api37Helper {
    private Api37Helper() {
    }

    /** Nothing of API 37 is set: this build's Android API is 35. */
    public static void applyActionOptions(Notification.Action.Builder builder) {
    }

    public static void applyActionStyle(Notification.Action.Builder builder) {
    }
}
