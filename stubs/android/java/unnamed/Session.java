// Stand-in for androidx.lifecycle's LifecycleCoroutineScopeImpl: the activity's coroutine scope,
// cancelled when the activity is destroyed. Its start step registers it with the lifecycle.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class Session implements CoroutineScope, SessionOwner {
    public final SessionRegistry registry;
    public final CoroutineContext context;
    public final RequestGraph graph;

    public Session(SessionRegistry registry, CoroutineContext context) {
        this.registry = registry;
        this.context = context;
        this.graph = new RequestGraph(null, continuation -> {
            if (registry.destroyed) {
                JobKt.cancel(context, null);
            } else {
                registry.registered.add(this);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public RequestGraph getGraph() {
        return graph;
    }
}
