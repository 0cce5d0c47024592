package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Stands for EffectHost's launched effect: it keeps the coroutine scope it runs in, in scopeRef. */
public final class EffectBody implements SuspendAction {
    public final ScopeRef scopeRef;
    public final EffectHost host;

    public EffectBody(ScopeRef scopeRef, EffectHost host, Continuation completion) {
        this.scopeRef = scopeRef;
        this.host = host;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        scopeRef.setValue(scope);
        return Unit.INSTANCE;
    }
}
