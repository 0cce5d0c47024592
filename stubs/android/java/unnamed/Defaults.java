package unnamed;

/** Stands for Compose's empty pointer event. */
public final class Defaults {
    public static final Measurer defaultMeasurer = new Measurer();

    private Defaults() {
    }
}
