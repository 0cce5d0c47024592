package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stands for Compose's DisposableEffectImpl: runs effect when remembered; what it gives (a
 * Function0, the onDispose) runs when forgotten.
 */
public final class DisposableEntry implements RememberObserver {
    final Function1 effect;
    Object onDispose;

    public DisposableEntry(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        onDispose = effect.invoke(this);
    }

    @Override
    public void onForgotten() {
        // Unlike Compose, onDispose is not cleared after it runs.
        if (onDispose instanceof Function0) {
            ((Function0) onDispose).invoke();
        }
    }
}
