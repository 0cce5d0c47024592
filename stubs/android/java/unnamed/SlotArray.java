package unnamed;

/** Stands for Compose's MutableVector: a growable array over content. */
public final class SlotArray {
    public Object[] content;
    public int size;

    public SlotArray(Object[] content) {
        this.content = content;
    }
}
