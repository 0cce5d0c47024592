// Stand-in for one of androidx.core's per-API helpers that NotificationCompat calls.
package unnamed;

import android.app.Notification;

public final class Api31Helper {
    private Api31Helper() {
    }

    public static void applyActionDefaults(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}
