package unnamed;

/** Stands for Material3's HorizontalDivider(modifier, thickness, color). */
public final class DividerFunctions {
    private DividerFunctions() {
    }

    /**
     * Thickness and color go unused here.
     */
    public static void a(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        composer.node(modifier);
        composer.p(true);
    }
}
