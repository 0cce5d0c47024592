package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands for Compose's focus helpers (isEligibleForFocusSearch, focusRect, activeChild,
 * findActiveFocusNode) and rememberSaveable as UiUtils calls them.
 */
public final class FocusUtils {
    private FocusUtils() {
    }

    public static boolean A(FocusNode node) {
        return node.s && node.O0().a;
    }

    /**
     * Always Rect.Zero; Compose gives the node's bounds.
     */
    public static Frame r(FocusNode node) {
        return Frame.e;
    }

    /**
     * Always null here.
     */
    public static FocusNode v(FocusNode node) {
        return null;
    }

    /**
     * Checks node only; Compose also searches the active descendants.
     */
    public static FocusNode o(FocusNode node) {
        return node.R0() == FocusEvent.Active || node.R0() == FocusEvent.Captured ? node : null;
    }

    /** rememberSaveable(inputs, init): kept while in composition (nothing here is saved across a restart). */
    public static Object L(Object[] inputs, Function0 init, Composer composer) {
        Object value = composer.K();
        if (value == EmptySentinel.a) {
            value = init.invoke();
            composer.f0(value);
        }
        return value;
    }
}
