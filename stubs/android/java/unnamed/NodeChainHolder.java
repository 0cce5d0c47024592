package unnamed;

/** Stands for Compose's NodeChain: e its tail, f its head. */
public final class NodeChainHolder {
    public ModifierNode e;
    public ModifierNode f;
}
