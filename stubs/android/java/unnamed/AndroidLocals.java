package unnamed;

/** Stands for Compose UI's Android composition locals, which ComposeHost provides. */
public final class AndroidLocals {
    /** LocalContext. */
    public static final LocalKey b = new LocalKey(null);
    /** LocalView. */
    public static final LocalKey f = new LocalKey(null);

    private AndroidLocals() {
    }
}
