package unnamed;

/** Stands for kotlinx's SharingStarted.Eagerly. */
public final class StartStrategies {
    public static final StartStrategy a = new StartStrategy() {
    };

    private StartStrategies() {
    }
}
