package unnamed;

/** Stands for Compose's Modifier.Node; owner is the host it is attached to. */
public abstract class ModifierNode {
    public ComposeHost owner;
}
