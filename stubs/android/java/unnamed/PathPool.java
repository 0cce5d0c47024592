package unnamed;

/** Stands for Compose's Path() factory and its invalid-rectangle error. */
public final class PathPool {
    private PathPool() {
    }

    public static RectHolder a() {
        return new RectHolder();
    }

    public static void b(String message) {
        throw new IllegalArgumentException(message);
    }
}
