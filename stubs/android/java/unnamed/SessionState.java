// Stand-in for the lifecycle's internal reference to its coroutine scope.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionState {
    public final AtomicReference<Object> scopeRef = new AtomicReference<>();
}
