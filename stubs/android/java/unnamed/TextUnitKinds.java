package unnamed;

/** Stands for Compose's TextUnitTypes array. */
public final class TextUnitKinds {
    public static final TextUnitKind[] b = TextUnitKind.values();

    private TextUnitKinds() {
    }
}
