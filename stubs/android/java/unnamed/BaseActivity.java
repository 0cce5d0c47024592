// Stand-in for androidx.activity's ComponentActivity: an Activity with its lifecycle (which keeps
// the activity's coroutine scope and cancels it when the activity is destroyed), its result
// registry and back dispatcher (HostActivity).
package unnamed;

public class BaseActivity extends HostActivity {
    public final SessionRegistry sessions = new SessionRegistry();

    @Override
    protected void onDestroy() {
        sessions.destroy();
        super.onDestroy();
    }
}
