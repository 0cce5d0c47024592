// Stand-in for Compose animation-core's spec factories.
package unnamed;

public final class Factories {
    private Factories() {
    }

    /** tween(durationMillis, easing); defaults 2 leaves the delay out (it is 0 here). */
    public static TweenSpec tween(int durationMillis, Easing easing, int defaults) {
        return new TweenSpec(durationMillis, easing);
    }
}
