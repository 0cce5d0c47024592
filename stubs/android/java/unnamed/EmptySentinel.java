package unnamed;

/** Stands for Compose's Composer.Empty: what rememberedValue() gives for a slot never written. */
public final class EmptySentinel {
    public static final x11 a = new x11((byte) 0);

    private EmptySentinel() {
    }
}
