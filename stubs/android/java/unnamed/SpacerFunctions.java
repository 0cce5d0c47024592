package unnamed;

/** Stands for Compose foundation's Spacer. */
public final class SpacerFunctions {
    private SpacerFunctions() {
    }

    public static void e(d50 composer, tq0 modifier) {
        composer.node(modifier);
        composer.p(true);
    }
}
