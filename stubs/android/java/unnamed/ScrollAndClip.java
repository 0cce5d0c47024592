package unnamed;

/** Stands for Compose's clip and scroll modifiers as UiUtils calls them. */
public final class ScrollAndClip {
    private ScrollAndClip() {
    }

    /** clip(shape). */
    public static tq0 e(tq0 modifier, RoundedShape shape) {
        return modifier.c(new Clip(shape));
    }

    /** rememberScrollState(): nothing scrolls, so a fresh state does. */
    public static Object y(d50 composer) {
        return new Object();
    }

    /** horizontalScroll(state, reverseScrolling). */
    public static tq0 C(tq0 modifier, Object state, boolean reverseScrolling) {
        return modifier.c(new Scroll(state));
    }

    /** Stands for the clip element. */
    public record Clip(RoundedShape shape) implements tq0 {
    }

    /** Stands for the scroll element (nothing scrolls here). */
    public record Scroll(Object state) implements tq0 {
    }
}
