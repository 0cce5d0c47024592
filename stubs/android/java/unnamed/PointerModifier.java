package unnamed;

/** Stands for Compose's PointerInputModifierNode: pointer events and their cancellation. */
public interface PointerModifier {
    void onMeasure(Measurer event, MeasureScope pass, long bounds);

    void onReset();
}
