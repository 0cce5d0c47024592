// Stand-in for Compose runtime's MutableVector: the items in content, the first size of them used.
package unnamed;

public final class SlotArray {
    public Object[] content;
    public int size;

    public SlotArray(Object[] content) {
        this.content = content;
    }
}
