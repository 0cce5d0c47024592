package unnamed;

/**
 * Stands for Material3's ColorScheme, the fields UiUtils reads (packed colours, M3's light
 * scheme): a primary, n background, p surface, s onSurfaceVariant, w error, A outline.
 */
public final class ThemeColors {
    public final long a = ComposeBasics.d(0xFF6750A4L);
    public final long n = ComposeBasics.d(0xFFFFFBFEL);
    public final long p = ComposeBasics.d(0xFFFFFBFEL);
    public final long s = ComposeBasics.d(0xFF49454FL);
    public final long w = ComposeBasics.d(0xFFB3261EL);
    public final long A = ComposeBasics.d(0xFF79747EL);
}
