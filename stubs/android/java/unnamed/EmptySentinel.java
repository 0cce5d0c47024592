package unnamed;

/** Stands for Compose's Composer.Empty: what rememberedValue() gives for a slot never written. */
public final class EmptySentinel {
    public static final EmptyOrPermissionContract a = new EmptyOrPermissionContract((byte) 0);

    private EmptySentinel() {
    }
}
