package unnamed;

/** Stands for Compose's IntRect (a left, b top, c right, d bottom). */
public final class IntBounds {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public IntBounds(int left, int top, int right, int bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }
}
