package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands for Compose foundation's Image and LazyColumn. */
public final class ImageFunctions {
    private ImageFunctions() {
    }

    /** Image(painter, modifier, alignment, contentScale, alpha): a node that shows nothing here. */
    public static void a(Object painter, Modifier modifier, Object alignment, Object contentScale, float alpha,
            Composer composer, int changed) {
        composer.node(modifier);
        composer.p(true);
    }

    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment,
     * flingBehavior, userScrollEnabled, overscrollEffect, content): content (a Function1 of the
     * LazyListScope) gives the items, each composed under its key as LazyLayout's SkippableItem
     * (UiUtils.drawKeyedItem) does.
     */
    public static void b(Modifier modifier, ListScrollState state, PaddingSpec contentPadding, Object verticalArrangement,
            Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Object overscrollEffect,
            Function1 content, Composer composer, int changed) {
        Object holder = composer.K();
        if (holder == EmptySentinel.a) {
            holder = new KeyedContent();
            composer.f0(holder);
        }
        ItemScope items = new ItemScope();
        content.invoke(items);
        composer.node(modifier);
        // Composes every item at once, unlike LazyColumn, which composes only those near the
        // viewport; state, padding and scrolling go unused.
        for (int index = 0; index < items.keys.size(); index++) {
            UiUtils.drawKeyedItem(items, holder, index, items.keys.get(index), composer, 0);
        }
        composer.p(true);
    }
}
