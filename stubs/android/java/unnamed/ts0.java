package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Stands for androidx.collection's MutableScatterMap, kept simply: slots in order, a metadata
 * byte per slot (below 128 used, 0x80 empty) in a, keys in b, values in c_2. f(key) gives the
 * key's slot, or ~slot of a free one (which the caller fills); g get, j remove, k removeValueAt.
 */
public final class ts0 {
    public long[] a = new long[3];
    public Object[] b = new Object[15];
    public Object[] c_2 = new Object[15];
    private final boolean[] used = new boolean[15];

    public ts0() {
        Arrays.fill(a, 0x8080808080808080L);
    }

    public int f(Object key) {
        int free = -1;
        for (int i = 0; i < b.length; i++) {
            if (used[i] && Objects.equals(b[i], key)) {
                return i;
            }
            if (!used[i] && free < 0) {
                free = i;
            }
        }
        if (free < 0) {
            throw new IllegalStateException("The map is full");
        }
        used[free] = true;
        a[free >> 3] &= ~(0x80L << ((free & 7) << 3));
        return ~free;
    }

    public Object g(Object key) {
        for (int i = 0; i < b.length; i++) {
            if (used[i] && Objects.equals(b[i], key)) {
                return c_2[i];
            }
        }
        return null;
    }

    public Object j(Object key) {
        for (int i = 0; i < b.length; i++) {
            if (used[i] && Objects.equals(b[i], key)) {
                return k(i);
            }
        }
        return null;
    }

    public Object k(int index) {
        Object value = c_2[index];
        used[index] = false;
        b[index] = null;
        c_2[index] = null;
        a[index >> 3] |= 0x80L << ((index & 7) << 3);
        return value;
    }
}
