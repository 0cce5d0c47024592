package unnamed;

/** Stands for ComposeUiNode.Companion (its Constructor): the composer makes the LayoutNode itself. */
public final class UiNodeFactory {
    public static final UiNodeFactory companion = new UiNodeFactory();

    private UiNodeFactory() {
    }
}
