/*
 * Wraps one item's composition as a two-argument function that draws the captured index and key
 * through the scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The content drawKeyedItem keeps under its key: the item provider's item at index. */
public final class KeyedItemContent implements Function2<Object, Object, Object> {
    final int index;
    final ItemScope scope;
    final Object key;

    public KeyedItemContent(int index, ItemScope scope, Object key) {
        this.index = index;
        this.scope = scope;
        this.key = key;
    }

    /**
     * The changed argument is ignored; the composer is passed straight on.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        scope.Item(index, key, (Composer) composer);
        return Unit.INSTANCE;
    }
}
