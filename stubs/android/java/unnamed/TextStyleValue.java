package unnamed;

/** Stands for Compose's TextStyle: nothing is drawn, so it keeps no attributes and merge keeps this one. */
public final class TextStyleValue {
    public static final TextStyleValue DEFAULT = new TextStyleValue();

    /** merge(other). */
    public TextStyleValue d(TextStyleValue other) {
        return this;
    }
}
