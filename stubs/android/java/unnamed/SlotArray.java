// Stand-in for Compose runtime's MutableVector: the items in f, the first h of them used; b adds,
// k(index) removes at an index, j removes an item.
package unnamed;

public final class SlotArray {
    public Object[] f;
    public int h;

    public SlotArray(Object[] content) {
        this.f = content;
    }

    public void b(Object item) {
        if (h == f.length) {
            f = java.util.Arrays.copyOf(f, Math.max(16, h * 2));
        }
        f[h++] = item;
    }

    public Object k(int index) {
        Object item = f[index];
        System.arraycopy(f, index + 1, f, index, h - index - 1);
        f[--h] = null;
        return item;
    }

    public boolean j(Object item) {
        for (int index = 0; index < h; index++) {
            if (java.util.Objects.equals(f[index], item)) {
                k(index);
                return true;
            }
        }
        return false;
    }
}
