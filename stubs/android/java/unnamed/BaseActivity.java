// Stand-in for androidx.activity's ComponentActivity: an Activity with its lifecycle (which keeps
// the activity's coroutine scope and cancels it when the activity is destroyed).
package unnamed;

import android.app.Activity;

public class BaseActivity extends Activity {
    public final SessionRegistry sessions = new SessionRegistry();

    @Override
    protected void onDestroy() {
        sessions.destroy();
        super.onDestroy();
    }
}
