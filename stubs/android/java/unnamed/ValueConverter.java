package unnamed;

/** Stands for Compose's TwoWayConverter of an animated type. */
public interface ValueConverter {
}
