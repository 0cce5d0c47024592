package unnamed;

/** Stands for Compose's Color, boxed: value is the packed color. */
public final class ColorValue {
    /** Color.Unspecified. */
    public static final long DEFAULT = 16L;
    /** Color.Gray, Color.White and Color.Transparent, packed. */
    public static final long c = ComposeBasics.d(0xFF888888L);
    public static final long d = ComposeBasics.d(0xFFFFFFFFL);
    public static final long g = 0L;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** color.copy(alpha = alpha). */
    public static long b(float alpha, long color) {
        return ComposeBasics.d((long) Math.round(alpha * 255.0f) << 24 | color >>> 32 & 0xFFFFFFL);
    }
}
