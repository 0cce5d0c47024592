package unnamed;

/** Stands for Compose UI's node setters (ComposeUiNode.Set…) and Alignment's constants. */
public final class ComposeConstants {
    /** SetModifier. */
    public static final NodeSetter A = new NodeSetter(NodeSetter.MODIFIER);
    /** SetResolvedCompositionLocals. */
    public static final NodeSetter B = new NodeSetter(NodeSetter.LOCALS);
    /** SetMeasurePolicy. */
    public static final NodeSetter C = new NodeSetter(NodeSetter.POLICY);
    /** SetCompositeKeyHash. */
    public static final NodeSetter D = new NodeSetter(NodeSetter.KEY_HASH);
    /** Alignment.CenterVertically. */
    public static final VerticalAlign q = new VerticalAlign(0.0f);
    /** Alignment.Start. */
    public static final HorizontalAlign s = new HorizontalAlign(-1.0f);

    private ComposeConstants() {
    }
}
