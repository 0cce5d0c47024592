package unnamed;

/** Stands for Compose's TouchBoundsExpansion: four sides of 16 bits each in one long. */
public final class RectPacker {
    private RectPacker() {
    }

    public static long pack(int start, int top, int end, int bottom) {
        return (long) (start & 0xFFFF) << 48 | (long) (top & 0xFFFF) << 32 | (long) (end & 0xFFFF) << 16
                | (bottom & 0xFFFF);
    }
}
