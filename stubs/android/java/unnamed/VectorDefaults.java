package unnamed;

/** Stands for Compose's vector defaults: the default fill type, NonZero. */
public final class VectorDefaults {
    public static final int defaultType = 0;

    private VectorDefaults() {
    }
}
