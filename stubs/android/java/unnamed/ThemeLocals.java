package unnamed;

/** Stands for Material3's LocalColorScheme (MaterialTheme.colorScheme). */
public final class ThemeLocals {
    public static final LocalKey a = new LocalKey(ThemeColors::new);

    private ThemeLocals() {
    }
}
