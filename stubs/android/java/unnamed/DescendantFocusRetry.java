package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands for the beyond-bounds block of Compose's 2-D focus search: searches node's descendants again. */
public final class DescendantFocusRetry implements Function1 {
    final FocusNode node;
    final Frame focusedRect;
    final int direction;
    final FocusSearch onFound;

    public DescendantFocusRetry(FocusNode activeNode, FocusNode node, Frame focusedRect, int direction, FocusSearch onFound) {
        this.node = node;
        this.focusedRect = focusedRect;
        this.direction = direction;
        this.onFound = onFound;
    }

    @Override
    public Object invoke(Object scope) {
        return UiUtils.searchFocusedDescendants(direction, onFound, node, focusedRect);
    }
}
