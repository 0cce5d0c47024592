package unnamed;

/** Stands for Material3's HorizontalDivider(modifier, thickness, color). */
public final class DividerFunctions {
    private DividerFunctions() {
    }

    public static void a(tq0 modifier, float thickness, long color, d50 composer, int changed) {
        composer.node(modifier);
        composer.p(true);
    }
}
