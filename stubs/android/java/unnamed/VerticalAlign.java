package unnamed;

/** Stands for Compose's Alignment.Vertical (BiasAlignment.Vertical: -1 top, 0 center, 1 bottom). */
public record VerticalAlign(float bias) {
}
