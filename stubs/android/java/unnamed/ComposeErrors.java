package unnamed;

/** Stands for Compose runtime's composeImmediateRuntimeError. */
public final class ComposeErrors {
    private ComposeErrors() {
    }

    public static void b(String message) {
        throw new IllegalStateException("Compose Runtime internal error. " + message);
    }
}
