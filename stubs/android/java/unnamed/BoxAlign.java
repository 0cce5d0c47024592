package unnamed;

/** Stands for Compose's Alignment (BiasAlignment: -1 start or top, 0 center, 1 end or bottom). */
public record BoxAlign(float horizontalBias, float verticalBias) {
}
