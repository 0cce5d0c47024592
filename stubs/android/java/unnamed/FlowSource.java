package unnamed;

/** Stands for the flow stateIn is called on. */
public interface FlowSource extends FlowOrigin {
}
