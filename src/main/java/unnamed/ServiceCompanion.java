/*
 * Both methods address ListenService by an explicit Intent; start uses startForegroundService, so
 * the service must move to the foreground soon after it starts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import garden.host.live.ListenService;

/** Starts and stops ListenService, the microphone foreground service. */
public final class ServiceCompanion {
    public static void start(Context context) {
        context.startForegroundService(new Intent(context, ListenService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, ListenService.class));
    }
}
