// Stand-in for Compose animation-core's spec factories.
package unnamed;

public final class Factories {
    private Factories() {
    }

    /** tween(durationMillis, easing); defaults 2 leaves the delay out (it is 0 here). */
    /** spring(dampingRatio, stiffness, visibilityThreshold). */
    public static SpringSpec spring(float dampingRatio, float stiffness, float visibilityThreshold, int defaults) {
        return new SpringSpec(dampingRatio, stiffness, visibilityThreshold);
    }

    /** A clipboard entry of plain text. */
    public static ClipEntry toClipEntry(StyledText text) {
        return new ClipEntry(android.content.ClipData.newPlainText("", text.text));
    }

    public static TweenSpec tween(int durationMillis, Easing easing, int defaults) {
        return new TweenSpec(durationMillis, easing);
    }
}
