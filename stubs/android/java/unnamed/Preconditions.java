package unnamed;

/** Stands for Compose's requirePrecondition failure. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
