package unnamed;

/** Stands for Compose's SuspendingPointerInputModifierNode: runs handler on the pointer events. */
public class InnerNode extends ModifierNode implements PointerModifier {
    public Object key1;
    public Object key2;
    public Callback handler;

    public InnerNode(Object key1, Object key2, Callback handler) {
        this.key1 = key1;
        this.key2 = key2;
        this.handler = handler;
    }

    /**
     * Empty here; Compose runs handler on pointer events.
     */
    @Override
    public void onMeasure(Measurer event, MeasureScope pass, long bounds) {
    }

    @Override
    public void onReset() {
    }
}
