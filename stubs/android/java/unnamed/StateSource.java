package unnamed;

/** Stands for kotlinx's StateFlow that Compose collects into a state. */
public interface StateSource {
    Object getValue();
}
