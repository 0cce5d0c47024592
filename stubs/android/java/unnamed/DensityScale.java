package unnamed;

/** Stands for Compose's Density: pixels per dp of the host. */
public final class DensityScale {
    public final float density;

    public DensityScale(float density) {
        this.density = density;
    }

    /** dp to whole pixels, as Density.roundToPx. */
    public int toPx(float dp) {
        return Math.round(dp * density);
    }
}
