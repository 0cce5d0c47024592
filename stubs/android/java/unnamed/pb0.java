package unnamed;

/** Stands for Compose's requirePrecondition failure. */
public final class pb0 {
    private pb0() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
