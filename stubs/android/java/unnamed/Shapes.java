package unnamed;

/** Stands for Compose's RectangleShape (Shapes.D). */
public final class Shapes {
    public static final ShapeValue D = new ShapeValue() {
    };

    private Shapes() {
    }
}
