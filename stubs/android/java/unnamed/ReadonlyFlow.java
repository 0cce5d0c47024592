package unnamed;

/** Stands for kotlinx's ReadonlyStateFlow: the state, and the job that fills it. */
public final class ReadonlyFlow {
    public final MutableFlowState state;
    public final StandaloneJob job;

    public ReadonlyFlow(MutableFlowState state, StandaloneJob job) {
        this.state = state;
        this.job = job;
    }
}
