// Stand-in for Compose animation-core's AnimationState: its value, observable in valueState.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AnimationState {
    public final MutableStateFlow<Object> valueState;

    public AnimationState(Object value) {
        this.valueState = StateFlowKt.MutableStateFlow(value);
    }
}
