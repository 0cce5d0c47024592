/*
 * A suspend lambda that is also the flow collector. create stores the receiver state,
 * invokeSuspend starts collecting the source's flow with this object, and emit copies each value
 * into that state. The invoked flag makes a resumed call return Unit instead of collecting again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * collectAsState's producer (kind 0): puts each value of the source (a state flow) into the
 * state it produces (its receiver). The context is EmptyCoroutineContext, so it collects where it runs.
 */
public final class ObservedStateCollector extends SuspendLambdaBase implements SuspendAction, FlowCollector {
    public final EmptyCoroutineContext context;
    public final StateSource source;
    public final byte kind;
    /**
     * Set only by create, from its value argument; an object built by the constructor alone has it
     * null, so emit needs a created copy.
     */
    public StateHolder state;
    public boolean invoked;

    public ObservedStateCollector(EmptyCoroutineContext context, StateSource source, Continuation completion, byte kind) {
        super(2, completion);
        this.context = context;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ObservedStateCollector) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        ObservedStateCollector copy = new ObservedStateCollector(context, source, completion, kind);
        copy.state = (StateHolder) value;
        return copy;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoreUtils.throwOnFailure(result);
        if (invoked) {
            return Unit.INSTANCE;
        }
        invoked = true;
        // Passing this twice makes one object both the collector and the continuation that resumes
        // when collection suspends.
        return ((SnapshotState) source).flow.collect(this, this);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Returns Unit at once, so emitting never suspends.
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
