package unnamed;

/** Stands for Compose foundation's border(width, brush, shape) element. */
public record BorderElement(float width, SolidFill brush, RoundedShape shape) implements Modifier {
}
