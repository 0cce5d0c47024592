/*
 * A thin static wrapper over kotlin's joinToString.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** kotlin's collection functions under the names UiUtils calls them by. */
public final class ListFunctions {
    private ListFunctions() {
    }

    /** joinToString(separator, prefix, postfix, transform); defaults bits 1, 2, 4 give ", ", "", "". */
    public static String k0(Iterable<Object> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        // The limit is -1, so the list is never cut short and "..." never appears; e.g. defaults 7
        // with items a and b and a null transform gives "a, b", whatever separator, prefix and
        // postfix were passed.
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", transform);
    }
}
