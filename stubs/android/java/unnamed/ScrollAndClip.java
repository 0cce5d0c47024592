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
        return modifier.c(new Clip(null));
    }

    /** Stands for the clip (and, with no shape, the scroll container's clip). */
    public record Clip(RoundedShape shape) implements tq0 {
    }
}
