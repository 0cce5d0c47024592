package unnamed;

/** Stands for Compose's TextAlign (3 is Center). */
public record TextAlignValue(int value) {
}
