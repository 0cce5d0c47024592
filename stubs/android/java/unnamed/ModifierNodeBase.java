package unnamed;

/** Stands for Compose's DelegatingNode: u is the node it delegates to. */
public abstract class ModifierNodeBase extends ModifierNode {
    public ModifierNode u;

    public final ModifierNode delegate(ModifierNode node) {
        // Keeps only the latest node, where Compose's DelegatingNode keeps every node delegated
        // to.
        u = node;
        return node;
    }
}
