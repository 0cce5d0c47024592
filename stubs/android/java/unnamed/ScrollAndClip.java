package unnamed;

/** Stands for Compose's clip and scroll modifiers as UiUtils calls them. */
public final class ScrollAndClip {
    private ScrollAndClip() {
    }

    /** clip(shape). */
    public static Modifier e(Modifier modifier, RoundedShape shape) {
        return modifier.c(new Clip(shape));
    }

    /** rememberScrollState(): nothing scrolls, so a fresh state does. */
    public static Object y(Composer composer) {
        // A new object every call, while rememberScrollState keeps one ScrollState across
        // recompositions.
        return new Object();
    }

    /** horizontalScroll(state, reverseScrolling). */
    public static Modifier C(Modifier modifier, Object state, boolean reverseScrolling) {
        return modifier.c(new Scroll(state));
    }

    /** Stands for the clip element. */
    public record Clip(RoundedShape shape) implements Modifier {
    }

    /** Stands for the scroll element (nothing scrolls here). */
    public record Scroll(Object state) implements Modifier {
    }
}
