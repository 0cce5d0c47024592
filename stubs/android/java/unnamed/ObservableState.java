package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** Stands for Compose's State and kotlinx's StateFlow: a value that can be read and followed. */
public interface ObservableState {
    Object getValue();

    /** Collects flow into collector; returns COROUTINE_SUSPENDED while it waits for values. */
    static Object collect(Flow flow, FlowCollector collector, Object continuation) {
        return flow.collect(collector, (Continuation) continuation);
    }
}
