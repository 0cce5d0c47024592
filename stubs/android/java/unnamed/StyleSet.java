package unnamed;

/** Stands for Material3's Typography as selectTextStyle reads it: b to g, the styles of StyleKind's six tokens. */
public final class StyleSet {
    public static final StyleValue b = new StyleValue();
    public static final StyleValue c = new StyleValue();
    public static final StyleValue d = new StyleValue();
    public static final StyleValue e = new StyleValue();
    public static final StyleValue f = new StyleValue();
    public static final StyleValue g = new StyleValue();
}
