package unnamed;

/** Stands for Material3's LocalTypography. */
public final class StyleLocals {
    public static final LocalKey a = new LocalKey(StyleSet::new);

    private StyleLocals() {
    }
}
