package unnamed;

/** Stands for Material3's LocalContentColor. */
public final class ContentColorLocal {
    /**
     * Defaults to Color.Unspecified here, while Material3's LocalContentColor defaults to
     * Color.Black.
     */
    public static final LocalKey a = new LocalKey(() -> new ColorValue(ColorValue.DEFAULT));

    private ContentColorLocal() {
    }
}
