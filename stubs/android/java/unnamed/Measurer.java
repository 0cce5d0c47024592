package unnamed;

/** Stands for Compose's PointerEvent. */
public class Measurer {
}
