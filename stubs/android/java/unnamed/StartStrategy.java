package unnamed;

/** Stands for kotlinx's SharingStarted. */
public interface StartStrategy {
}
