/*
 * Only groups content under key; unlike SaveableStateHolder, no state is saved or restored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands for Compose's SaveableStateHolder: SaveableStateProvider(key, content) keeps content's state under key. */
public final class KeyedContent {
    public void b(Object key, Object content, Composer composer, int changed) {
        composer.startMovableGroup(207, key);
        ((Function2) content).invoke(composer, 0);
        composer.endGroup(false);
    }
}
