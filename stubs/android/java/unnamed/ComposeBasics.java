package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Stands for Compose foundation's and Material3's functions as UiUtils calls them. */
public final class ComposeBasics {
    private ComposeBasics() {
    }

    /** padding(horizontal, vertical), in dp. */
    public static Modifier P(Modifier modifier, float horizontal, float vertical) {
        return modifier.c(new Padding(horizontal, vertical, horizontal, vertical));
    }

    /** padding(horizontal, vertical); defaults bit 0 leaves horizontal at 0, bit 1 vertical. */
    public static Modifier Q(Modifier modifier, float horizontal, float vertical, int defaults) {
        return P(modifier, (defaults & 1) != 0 ? 0.0f : horizontal, (defaults & 2) != 0 ? 0.0f : vertical);
    }

    /** padding(start, top, end, bottom); a defaults bit (1 start, 2 top, 4 end) leaves that side at 0. */
    public static Modifier R(Modifier modifier, float start, float top, float end, int defaults) {
        return modifier.c(new Padding((defaults & 1) != 0 ? 0.0f : start, (defaults & 2) != 0 ? 0.0f : top,
                (defaults & 4) != 0 ? 0.0f : end, 0.0f));
    }

    /** PaddingValues(all). */
    public static PaddingSpec n(int all) {
        return new PaddingSpec(all, all, all, all);
    }

    /** Color(argb) packed as Compose keeps an sRGB colour. */
    public static long d(long argb) {
        return argb << 32;
    }

    /**
     * Material3's Button(onClick, modifier, enabled, shape, colors, border, contentPadding, content):
     * a clickable node around content, a Function3 of (RowScope, composer, changed).
     */
    public static void m(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border,
            PaddingSpec contentPadding, Object content, Composer composer, int changed, int defaults) {
        // Only onClick and enabled reach the node, and content gets a null RowScope; Material3
        // draws shape, colors, border and contentPadding and passes its Row's scope.
        composer.node(ModifierUtils.i(modifier == null ? EmptyModifier.a : modifier, enabled, null, onClick, 15));
        ((Function3) content).invoke(null, composer, 0);
        composer.p(true);
    }

    /** DisposableEffect(key, effect). */
    public static void g(Object key, Function1 effect, Composer composer) {
        composer.disposableEffect(key, effect);
    }

    /** LaunchedEffect(key, block). */
    public static void j(SuspendAction block, Composer composer, Object key) {
        composer.launchedEffect(key, block);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void k(Object key1, Object key2, SuspendAction block, Composer composer) {
        composer.launchedEffect(Arrays.asList(key1, key2), block);
    }

    /** Stands for PaddingElement. */
    public record Padding(float start, float top, float end, float bottom) implements Modifier {
    }
}
