package unnamed;

import java.util.ArrayList;

/** Stands for androidx.collection's MutableObjectList: a add, l remove, g isEmpty. */
public final class MultiValue extends ArrayList<Object> {
    public void a(Object value) {
        add(value);
    }

    public boolean l(Object value) {
        return remove(value);
    }

    public boolean g() {
        return isEmpty();
    }
}
