package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharingStarted;

/** Stands for the block stateIn launches: it collects upstream into state. */
public final class StateInCollector implements SuspendAction {
    final SharingStarted started;
    final Flow upstream;
    final MutableFlowState state;
    final Object initialValue;

    public StateInCollector(SharingStarted started, Flow upstream, MutableFlowState state, Object initialValue, Object completion) {
        this.started = started;
        this.upstream = upstream;
        this.state = state;
        this.initialValue = initialValue;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Ignores started and collects at once, while stateIn under WhileSubscribed waits for
        // subscribers.
        return upstream.collect((FlowCollector) (value, continuation) -> {
            state.setValue(value);
            return kotlin.Unit.INSTANCE;
        }, (kotlin.coroutines.Continuation) completion);
    }
}
