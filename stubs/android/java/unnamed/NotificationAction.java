// Stand-in for androidx.core's NotificationCompat.Action, made for the one action ListenService
// shows: Stop.
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import garden.host.live.R;

public final class NotificationAction {
    public final IconCompat iconCompat;
    public final CharSequence title;
    public final PendingIntent intent;
    public final Bundle extras = new Bundle();
    public final boolean showsUserInterface = true;

    public NotificationAction(PendingIntent intent) {
        // Icon and title are fixed here; NotificationCompat.Action takes both from its caller.
        this.iconCompat = IconCompat.createWithResource("garden.host.live", R.drawable.ic_launcher_mono);
        this.title = "Stop";
        this.intent = intent;
    }
}
