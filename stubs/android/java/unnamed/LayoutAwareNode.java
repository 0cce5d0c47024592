package unnamed;

/** Stands for Compose's LayoutModifierNode. */
public abstract class LayoutAwareNode extends ModifierNode {
}
