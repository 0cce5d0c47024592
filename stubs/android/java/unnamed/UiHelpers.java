package unnamed;

import android.view.KeyEvent;

/** Stands for Compose's infinite transition functions and the key code of a KeyEvent, as UiUtils calls them. */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** rememberInfiniteTransition(label). */
    public static InfiniteAnimation K(String label, Composer composer, int changed) {
        // A new transition on every call, where Compose's remembers one across recompositions.
        return new InfiniteAnimation(label);
    }

    /** InfiniteTransition.animateFloat(initialValue, targetValue, spec, label): stands at initialValue. */
    public static AnimatedFloat d(InfiniteAnimation transition, float initialValue, float targetValue,
            RepeatableSpec spec, String label, Composer composer, int changed, int defaults) {
        return new AnimatedFloat(initialValue);
    }

    /** Key.key: the key code in the high 32 bits. */
    public static long s(KeyEvent event) {
        return (long) event.getKeyCode() << 32;
    }
}
