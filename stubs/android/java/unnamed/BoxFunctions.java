package unnamed;

/** Stands for Compose foundation's BoxKt. */
public final class BoxFunctions {
    private BoxFunctions() {
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static BoxPolicy c(BoxAlign alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier) with no content: a node that shows only its modifier (a dot, a bar). */
    public static void a(Modifier modifier, Composer composer, int changed) {
        composer.node(modifier);
        composer.p(true);
    }
}
