package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stands for Compose foundation's arrangements and modifier functions as UiUtils calls them, and
 * for two of the app's ComposableSingletons merged under this name (k and l, the texts of the
 * dialog that ends the room).
 */
public final class ModifierUtils {
    /** Arrangement.Top. */
    public static final VerticalArrangement topArrangement = new VerticalArrangement() {
    };
    /** Arrangement.Start. */
    public static final HorizontalArrangement b = new HorizontalArrangement() {
    };

    /** The end-room dialog's title and text, Function2s of (composer, changed). */
    public static final kotlin.jvm.functions.Function2 k = (composer, changed) -> text("End this room?", composer);
    public static final kotlin.jvm.functions.Function2 l =
            (composer, changed) -> text("Everyone in the room sees that it ended.", composer);

    private ModifierUtils() {
    }

    private static Object text(String text, Object composer) {
        TextFunctions.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 262142);
        return kotlin.Unit.INSTANCE;
    }

    /** alpha(alpha). */
    public static Modifier e(Modifier modifier, float alpha) {
        // Nothing is drawn, so this only records alpha, which Compose applies through a graphics
        // layer.
        return modifier.c(new Alpha(alpha));
    }

    /** searchBeyondBounds (focus): no layout here has more beyond its bounds, so null. */
    public static Object E(Object node, int direction, Function1 block) {
        return null;
    }

    /** clickable(enabled, onClickLabel, onClick); bit 0 of defaults leaves enabled at true. */
    public static Modifier i(Modifier modifier, boolean enabled, Object onClickLabel, Function0 onClick, int defaults) {
        // onClickLabel is dropped, where Compose gives it to accessibility as the click's label.
        return modifier.c(new Clickable((defaults & 1) != 0 || enabled, onClick));
    }

    /** Stands for the alpha of graphicsLayer. */
    public record Alpha(float alpha) implements Modifier {
    }

    /** Stands for ClickableElement: the node that holds it is clicked through onClick. */
    public record Clickable(boolean enabled, Function0 onClick) implements Modifier {
    }
}
