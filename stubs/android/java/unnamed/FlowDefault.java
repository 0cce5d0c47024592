package unnamed;

/** Stands for kotlinx's BufferOverflow.SUSPEND default of a shared flow's config. */
public final class FlowDefault {
    public static final FlowDefault a = new FlowDefault();

    private FlowDefault() {
    }
}
