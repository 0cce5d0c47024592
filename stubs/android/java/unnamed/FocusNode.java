package unnamed;

/** Stands for Compose's FocusTargetNode: R0() its focus state, O0() its focus properties (a canFocus). */
public abstract class FocusNode extends ModifierNode {
    public abstract FocusEvent R0();

    public abstract Properties O0();

    /** Stands for FocusProperties. */
    public static final class Properties {
        public boolean a = true;
    }
}
