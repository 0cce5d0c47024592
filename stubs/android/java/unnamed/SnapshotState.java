package unnamed;

import java.util.HashSet;
import java.util.Objects;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stands for Compose's snapshot MutableState and kotlinx's MutableStateFlow at once. A read during
 * composition is recorded against the restart scope being composed; a write of a different value,
 * from any thread, has those scopes recomposed on the main looper. Plain observers follow flow.
 */
public class SnapshotState implements MutableUserState, ObservableState, ScopeRef, MutableValueState,
        StateHolder, MutableFlowState {
    public final MutableStateFlow flow;
    private final HashSet<RestartScope> readers = new HashSet<>();

    public SnapshotState(Object value) {
        this.flow = StateFlowKt.MutableStateFlow(value);
    }

    @Override
    public Object getValue() {
        Composer composer = Composer.composing.get();
        if (composer != null) {
            composer.recordRead(this);
        }
        return flow.getValue();
    }

    @Override
    public void setValue(Object value) {
        if (Objects.equals(flow.getValue(), value)) {
            return;
        }
        flow.setValue(value);
        RestartScope[] scopes;
        synchronized (readers) {
            scopes = readers.toArray(new RestartScope[0]);
        }
        for (RestartScope scope : scopes) {
            scope.invalidate();
        }
    }

    @Override
    public void update(Object expected, Object value) {
        setValue(value);
    }

    @Override
    public boolean updateState(Object expected, Object value) {
        // Writes regardless of expected and always returns true, unlike
        // MutableStateFlow.compareAndSet, which writes only when the current value equals
        // expected.
        setValue(value);
        return true;
    }

    void reader(RestartScope scope, boolean add) {
        synchronized (readers) {
            if (add) {
                readers.add(scope);
            } else {
                readers.remove(scope);
            }
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + flow.getValue() + ")";
    }
}
