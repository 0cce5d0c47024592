package unnamed;

import java.util.Comparator;

/** Stands for Compose's FocusableChildrenComparator; here every child ranks alike, so the order stays. */
public final class ChildOrder {
    public static final Comparator<Object> b = (first, second) -> 0;

    private ChildOrder() {
    }
}
