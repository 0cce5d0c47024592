package unnamed;

/** Stands for Compose foundation's RoundedCornerShapeKt. */
public final class RoundedShapes {
    private RoundedShapes() {
    }

    /** RoundedCornerShape(dp). */
    public static RoundedShape a(float dp) {
        return new RoundedShape(dp);
    }
}
