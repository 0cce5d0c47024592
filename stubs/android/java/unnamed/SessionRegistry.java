// Stand-in for androidx.lifecycle's LifecycleRegistry as ComponentActivity holds it: whether the
// activity is destroyed, the coroutine scope made for it (lifecycleScope), and the scopes to
// cancel when it is destroyed.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.JobKt;

public final class SessionRegistry {
    public final SessionState state = new SessionState();
    public final List<Session> registered = new ArrayList<>();
    public boolean destroyed;

    /**
     * Only destroyed is tracked, while LifecycleRegistry passes through each state and notifies
     * observers.
     */
    public void destroy() {
        destroyed = true;
        for (Session session : registered) {
            JobKt.cancel(session.getCoroutineContext(), null);
        }
        registered.clear();
    }
}
