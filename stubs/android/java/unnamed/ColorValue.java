package unnamed;

/** Stands for Compose's Color, boxed: value is the packed color. */
public final class ColorValue {
    /** Color.Unspecified. */
    public static final long DEFAULT = 16L;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
