/*
 * Opens the private (mode 0) "prefs" SharedPreferences file through AppGraph's application, so it
 * fails if called before that is set.
 */
package unnamed;

import android.content.SharedPreferences;

/** The app's preferences: the room screen's style ("style"), "orig" and text size ("size"). */
public final class AppPrefs {
    private AppPrefs() {
    }

    public static SharedPreferences a() {
        return AppGraph.application().getSharedPreferences("prefs", 0);
    }
}
