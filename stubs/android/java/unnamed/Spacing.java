package unnamed;

/** Stands for Compose's LayoutDirection; DEFAULT is Ltr. */
public final class Spacing {
    public static final int DEFAULT = 0;

    private Spacing() {
    }
}
