package unnamed;

/** Stands for Compose's Alignment.Horizontal (BiasAlignment.Horizontal: -1 start, 0 center, 1 end). */
public record HorizontalAlign(float bias) {
}
