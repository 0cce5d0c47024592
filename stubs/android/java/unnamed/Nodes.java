package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Stands for Compose's node helpers as focus search calls them (requireCoordinator,
 * requireLayoutNode, requireOwner: none here; addLayoutNodeChildren, pop) and for kotlinx's
 * foldCopies.
 */
public final class Nodes {
    private Nodes() {
    }

    /**
     * These three always throw, where Compose returns the attached node's coordinator, layout node
     * or owner.
     */
    public static LayoutCoordinator P(ModifierNode node, int kind) {
        throw new IllegalStateException("Nothing is laid out here");
    }

    public static LayoutTreeNode R(Object node) {
        throw new IllegalStateException("Nothing is laid out here");
    }

    public static Object S(ModifierNode node) {
        throw new IllegalStateException("Nothing is laid out here");
    }

    /** addLayoutNodeChildren: the child of node, if any. */
    public static void i(SlotArray stack, ModifierNode node) {
        if (node.k != null) {
            stack.b(node.k);
        }
    }

    /** pop, or null from an empty or missing vector. */
    public static ModifierNode N(SlotArray vector) {
        return vector == null || vector.h == 0 ? null : (ModifierNode) vector.k(vector.h - 1);
    }

    /** foldCopies: context with added (no copyable elements here). */
    public static CoroutineContext E(CoroutineContext context, CoroutineContext added, boolean isNewCoroutine) {
        return context.plus(added);
    }
}
