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
    /** Alignment.TopStart and Alignment.Center. */
    public static final BoxAlign g = new BoxAlign(-1.0f, -1.0f);
    public static final BoxAlign k = new BoxAlign(0.0f, 0.0f);
    /** Alignment.Top, Alignment.CenterVertically, Alignment.Bottom. */
    public static final VerticalAlign p = new VerticalAlign(-1.0f);
    public static final VerticalAlign q = new VerticalAlign(0.0f);
    public static final VerticalAlign r = new VerticalAlign(1.0f);
    /** Alignment.Start and Alignment.CenterHorizontally. */
    public static final HorizontalAlign s = new HorizontalAlign(-1.0f);
    public static final HorizontalAlign t = new HorizontalAlign(0.0f);

    private ComposeConstants() {
    }
}
