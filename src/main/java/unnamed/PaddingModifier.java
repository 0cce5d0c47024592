/*
 * Creates one InnerNode at construction, registers it as its delegate and forwards measuring and
 * reset to it. Focus events only update the focused flag, and the bounds key is computed from the
 * owner's density on each call.
 */
package unnamed;

// Modifier node that forwards its pointer calls to an inner delegate node
// and keeps track of the focus state.
public final class PaddingModifier extends ModifierNodeBase implements PointerModifier, FocusAware, BoundsProvider {

    public final InnerNode delegateNode;

    public boolean focused;

    public ValueSupplier sizeSupplier;

    public PaddingModifier(ValueSupplier sizeSupplier) {
        this.sizeSupplier = sizeSupplier;
        // A kind-2 Callback holding this modifier is passed to the inner node as its factory
        // argument.
        Callback innerFactory = new Callback(this, (byte)2);
        Measurer defaultMeasurer = Defaults.defaultMeasurer;
        // The same instance goes to delegate() and into delegateNode, which the forwarding methods
        // use.
        InnerNode delegate = new InnerNode(null, null ,innerFactory);
        this.delegate(delegate);
        this.delegateNode = delegate;
    }

    @Override
    public final void onMeasure(Measurer measurer, MeasureScope scope, long constraints) {
        this.delegateNode.onMeasure(measurer, scope, constraints);
    }

    @Override
    public final void onFocusEvent(FocusEvent focusEvent) {
        // Overwritten on every event, so the flag reflects only the latest focus state.
        this.focused = focusEvent.isFocused();
    }

    @Override
    public final void onReset() {
        this.delegateNode.onReset();
    }

    // Packs the bounds 10, 40, 10, 40 converted with the owner's density.
    @Override
    public final long getBuildWeakRefKey() {
        DensityConstants densityConstants = SharedUtils.DENSITY_CONSTANTS;
        // The owner is looked up on each call, so the key follows whatever density the owner
        // currently reports.
        DensityScale density = CoreHelpers.requireOwner(this).density;
        int layoutDir = Spacing.DEFAULT;
        return RectPacker.pack(density.toPx(10f), density.toPx(40f), density.toPx(10f), density.toPx(40f));
    }
}
