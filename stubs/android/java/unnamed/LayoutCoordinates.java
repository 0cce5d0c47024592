package unnamed;

/** Stands for Compose's LayoutCoordinates: l() parent, I(child, clip) localBoundingBoxOf, K() size, j(offset) localToWindow. */
public interface LayoutCoordinates {
    LayoutCoordinates l();

    Frame I(LayoutCoordinates child, boolean clip);

    long K();

    long j(long offset);
}
