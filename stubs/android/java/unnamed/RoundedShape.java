package unnamed;

/** Stands for Compose's RoundedCornerShape (one radius, in dp). */
public record RoundedShape(float radius) implements ShapeValue {
}
