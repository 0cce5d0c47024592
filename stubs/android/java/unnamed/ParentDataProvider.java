package unnamed;

/** Stands for Compose's ParentDataModifierNode. */
public interface ParentDataProvider {
    Object createModifierElement(Object previous);
}
