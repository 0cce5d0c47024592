package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands for the beyond-bounds block of Compose's 1-D focus search: searches the siblings again. */
public final class SiblingFocusRetry implements Function1 {
    final FocusNode node;
    final FocusNode focused;
    final int direction;
    final FocusSearch onFound;

    public SiblingFocusRetry(FocusNode activeNode, FocusNode node, FocusNode focused, int direction, FocusSearch onFound) {
        this.node = node;
        this.focused = focused;
        this.direction = direction;
        this.onFound = onFound;
    }

    @Override
    public Object invoke(Object scope) {
        return UiUtils.searchFocusSiblings(node, focused, direction, onFound);
    }
}
