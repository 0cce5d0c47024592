// Stand-in for one of androidx.core's per-API helpers that NotificationCompat calls.
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

public final class Api30Helper {
    private Api30Helper() {
    }

    public static Icon createAdaptiveIconFromUri(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
