package unnamed;

/** Stands for kotlin's IntRange: f first, g last. */
public final class xc0 {
    public final int f;
    public final int g;

    public xc0(int first, int last) {
        f = first;
        g = last;
    }
}
