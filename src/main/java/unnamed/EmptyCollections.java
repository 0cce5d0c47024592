package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin's emptyList(). */
public final class EmptyCollections {
    public static final List f = CollectionsKt.emptyList();

    private EmptyCollections() {
    }
}
