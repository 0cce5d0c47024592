/*
 * Item composes the content at index alone; its key argument is never read.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

/**
 * Stands for Compose's LazyListScope, which the list's content fills with items (a key and a
 * content Function2 of (composer, changed)), and for the item provider that composes them
 * (LazyLayoutItemProvider.Item). Nothing is measured, so every item is composed.
 */
public final class ItemScope {
    final ArrayList<Object> keys = new ArrayList<>();
    final ArrayList<Function2> contents = new ArrayList<>();

    /** LazyListScope.item(key, content). */
    public void item(Object key, Function2 content) {
        keys.add(key);
        contents.add(content);
    }

    /** LazyLayoutItemProvider.Item(index, key). */
    public void Item(int index, Object key, Composer composer) {
        contents.get(index).invoke(composer, 0);
    }
}
