package unnamed;

import kotlinx.coroutines.flow.Flow;

/** Stands for kotlinx's Flow as the upstream of stateIn. */
public interface FlowOrigin extends Flow {
}
