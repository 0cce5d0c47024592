/*
 * Forwards effect requests from Java composables to the Composer. launchedEffect puts the key
 * first, as Composer.launchedEffect takes its arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Shared coroutine helpers (Compose's SideEffect and LaunchedEffect among them). */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static void sideEffect(Function0 effect, Composer composer) {
        composer.sideEffect(effect);
    }

    public static void launchedEffect(SuspendAction block, Composer composer, Object key) {
        composer.launchedEffect(key, block);
    }
}
