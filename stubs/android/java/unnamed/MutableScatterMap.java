package unnamed;

import java.util.Objects;

/**
 * Stands for androidx.collection's MutableScatterMap, kept simply: a metadata byte per slot in a
 * (0x80 empty, 0 used), keys in b, values in c_2. f(key) gives the key's slot, or ~slot of a free
 * one (which the caller fills); g get, j remove, k removeValueAt.
 */
public final class MutableScatterMap {
    public long[] a = {0x8080808080808080L, 0x8080808080808080L, 0x80808080808080FFL};
    public Object[] b = new Object[15];
    public Object[] c_2 = new Object[15];

    private boolean used(int slot) {
        return (a[slot >> 3] >> ((slot & 7) << 3) & 0x80L) == 0;
    }

    private int find(Object key) {
        for (int slot = 0; slot < b.length; slot++) {
            if (used(slot) && Objects.equals(b[slot], key)) {
                return slot;
            }
        }
        return -1;
    }

    public int f(Object key) {
        int slot = find(key);
        if (slot >= 0) {
            return slot;
        }
        // No hashing and no growth: slots are scanned from the first, and once all 15 hold keys a
        // new key throws, where androidx.collection's map resizes.
        for (slot = 0; used(slot); slot++) {
            if (slot == b.length - 1) {
                throw new IllegalStateException("The map is full");
            }
        }
        a[slot >> 3] &= ~(0x80L << ((slot & 7) << 3));
        return ~slot;
    }

    public Object g(Object key) {
        int slot = find(key);
        return slot < 0 ? null : c_2[slot];
    }

    public Object j(Object key) {
        int slot = find(key);
        return slot < 0 ? null : k(slot);
    }

    public Object k(int slot) {
        Object value = c_2[slot];
        b[slot] = null;
        c_2[slot] = null;
        a[slot >> 3] |= 0x80L << ((slot & 7) << 3);
        return value;
    }
}
