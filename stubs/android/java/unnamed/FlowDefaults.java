package unnamed;

/** Stands for kotlinx's SharingStarted.Companion. */
public final class FlowDefaults {
    public static final FlowDefaults b = new FlowDefaults();

    private FlowDefaults() {
    }
}
