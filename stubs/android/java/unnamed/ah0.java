package unnamed;

/** Stands for Compose's LayoutCoordinates: l() parent, I(child, clip) localBoundingBoxOf, K() size, j(offset) localToWindow. */
public interface ah0 {
    ah0 l();

    Frame I(ah0 child, boolean clip);

    long K();

    long j(long offset);
}
