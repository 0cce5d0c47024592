package unnamed;

/** Stands for Compose's PointerEventPass. */
public enum MeasureScope {
    Initial, Main, Final
}
