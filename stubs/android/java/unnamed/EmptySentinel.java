package unnamed;

/** Stands for Compose's Composer.Empty: what rememberedValue() gives for a slot never written. */
public final class EmptySentinel {
    public static final EmptySentinel a = new EmptySentinel();

    private EmptySentinel() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
