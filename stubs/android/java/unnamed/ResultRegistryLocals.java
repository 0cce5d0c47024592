package unnamed;

/** Stands for androidx.activity.compose's LocalActivityResultRegistryOwner (none provided: the context is asked). */
public final class ResultRegistryLocals {
    public static final LocalKey a = new LocalKey(null);

    private ResultRegistryLocals() {
    }
}
