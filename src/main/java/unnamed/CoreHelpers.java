package unnamed;

/** Shared helpers. */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    /** Compose's requireOwner: the host a modifier node is attached to. */
    public static ComposeHost requireOwner(ModifierNode node) {
        if (node.owner == null) {
            Errors.fail("This node is not attached to an owner");
        }
        return node.owner;
    }
}
