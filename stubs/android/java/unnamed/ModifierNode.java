package unnamed;

/**
 * Stands for Compose's Modifier.Node; owner is the host it is attached to. As UiUtils's focus
 * search reads it: f the node itself, h its kind set, i its children's, j its parent, k its
 * child, s whether it is attached.
 */
public abstract class ModifierNode {
    public ComposeHost owner;
    public ModifierNode f = this;
    public int h;
    public int i;
    public ModifierNode j;
    public ModifierNode k;
    public boolean s;
}
