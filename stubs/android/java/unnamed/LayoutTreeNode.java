package unnamed;

/** Stands for Compose UI's LayoutNode as focus search reads it: G() invalidate, S deactivated, u() parent, J its nodes. */
public abstract class LayoutTreeNode {
    public boolean S;
    public NodeChainHolder J;

    public abstract void G();

    public abstract LayoutTreeNode u();
}
