package unnamed;

/**
 * Stands for Compose's state factories (mutableStateOf, rememberUpdatedState), and androidx's
 * ViewTreeLifecycleOwner.get.
 */
public final class StateFactory {
    private StateFactory() {
    }

    public static SnapshotState mutableState(Object value) {
        return new SnapshotState(value);
    }

    public static SnapshotState mutableStateOf(Object value) {
        return new SnapshotState(value);
    }

    /** A state remembered by the composer that always holds the value of the latest pass. */
    public static SnapshotState rememberUpdatedState(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == EmptySentinel.a) {
            state = new SnapshotState(value);
            composer.updateRememberedValue(state);
        }
        ((SnapshotState) state).setValue(value);
        return (SnapshotState) state;
    }

    /** The lifecycle owner tagged on the view or the nearest parent. */
    public static Object get(android.view.View view) {
        return ViewTreeOwnersKt.taggedOwner(view, garden.host.live.R.id.view_tree_lifecycle_owner);
    }
}
