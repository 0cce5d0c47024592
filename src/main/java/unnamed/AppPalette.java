/*
 * Gives fixed packed colours as constants, and picks a speaker colour by index from a six-entry
 * table, wrapping around.
 */
package unnamed;

/**
 * The app's own colours (packed): a the top bar, c the text on it, e "live" (the blinking and the
 * status dot), b(speaker) a colour per speaker.
 */
public final class AppPalette {
    public static final long a = ComposeBasics.d(0xFF1F2A24L);
    public static final long c = ComposeBasics.d(0xFFF2F2EEL);
    public static final long e = ComposeBasics.d(0xFFE5484DL);
    private static final long[] SPEAKERS = {0xFF3E7CB1L, 0xFFC2410CL, 0xFF15803DL, 0xFF7E22CEL, 0xFFB45309L, 0xFF0E7490L};

    private AppPalette() {
    }

    public static long b(int speaker, Composer composer) {
        // floorMod keeps the index in 0..5 even for negative speakers: speaker 7 gives entry 1 and
        // speaker -1 gives entry 5.
        return ComposeBasics.d(SPEAKERS[Math.floorMod(speaker, SPEAKERS.length)]);
    }
}
