package unnamed;

/** Stands for Compose foundation's arrangements and modifier functions as UiUtils calls them. */
public final class ModifierUtils {
    /** Arrangement.Top. */
    public static final VerticalArrangement topArrangement = new VerticalArrangement() {
    };
    /** Arrangement.Start. */
    public static final HorizontalArrangement b = new HorizontalArrangement() {
    };

    private ModifierUtils() {
    }

    /** clickable(enabled, onClickLabel, onClick); bit 0 of defaults leaves enabled at true. */
    public static tq0 i(tq0 modifier, boolean enabled, Object onClickLabel, w30 onClick, int defaults) {
        return modifier.c(new Clickable((defaults & 1) != 0 || enabled, onClick));
    }

    /** Stands for ClickableElement: the node that holds it is clicked through onClick. */
    public record Clickable(boolean enabled, w30 onClick) implements tq0 {
    }
}
