package unnamed;

/** Stands for Compose's rememberLazyListState(). */
public final class ListScrollStates {
    private ListScrollStates() {
    }

    /**
     * Kept by plain remember, so unlike Compose's rememberSaveable the state is not saved across
     * recreation.
     */
    public static ListScrollState a(Composer composer) {
        Object state = composer.K();
        if (state == EmptySentinel.a) {
            state = new ListScrollState();
            composer.f0(state);
        }
        return (ListScrollState) state;
    }
}
