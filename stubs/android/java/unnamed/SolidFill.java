package unnamed;

/** Stands for Compose's SolidColor brush. */
public record SolidFill(long color) {
}
