package unnamed;

/** Stands for Compose's checkPrecondition failure. */
public final class NodeChecks {
    private NodeChecks() {
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
