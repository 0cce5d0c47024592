package unnamed;

/** Stands for Compose foundation's RowKt. */
public final class RowFunctions {
    private RowFunctions() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    public static RowPolicy a(HorizontalArrangement arrangement, VerticalAlign alignment, Composer composer, int changed) {
        // Composer is ignored, while Compose remembers this policy.
        return new RowPolicy(arrangement, alignment);
    }
}
