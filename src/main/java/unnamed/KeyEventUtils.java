package unnamed;

import java.util.Objects;

public final class KeyEventUtils {
    private KeyEventUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
