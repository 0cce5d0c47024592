package unnamed;

/** Stands for Compose's Dp companion. */
public final class DensityConstants {
}
