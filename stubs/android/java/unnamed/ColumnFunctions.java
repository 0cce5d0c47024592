package unnamed;

/** Stands for Compose foundation's ColumnKt. */
public final class ColumnFunctions {
    private ColumnFunctions() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    public static ColumnPolicy a(VerticalArrangement arrangement, HorizontalAlign alignment, Composer composer, int changed) {
        // Unlike Compose, nothing is remembered or cached: each call builds a new policy.
        return new ColumnPolicy(arrangement, alignment);
    }
}
