package unnamed;

/** Stands for androidx.activity.compose's ActivityResultLauncherHolder. */
public final class LauncherHolder {
    public ResultRegistry.Entry launcher;

    public void launch(Object input) {
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        launcher.launch(input);
    }

    public void unregister() {
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        launcher.unregister();
    }
}
