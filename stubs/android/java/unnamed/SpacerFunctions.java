package unnamed;

/** Stands for Compose foundation's Spacer. */
public final class SpacerFunctions {
    private SpacerFunctions() {
    }

    public static void e(Composer composer, Modifier modifier) {
        composer.node(modifier);
        composer.p(true);
    }
}
