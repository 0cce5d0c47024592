package unnamed;

/** Stands for Compose's state functions as UiUtils calls them. */
public final class StateFunctions {
    private StateFunctions() {
    }

    /** mutableStateOf(value). */
    public static StateHolder I(Object value) {
        return new SnapshotState(value);
    }

    /** rememberUpdatedState(value). */
    public static StateHolder Q(Object value, Composer composer) {
        return StateFactory.rememberUpdatedState(value, composer);
    }

    /** painterResource(id): the resource id stands for the painter, since nothing is drawn. */
    public static Object L(int id, Composer composer) {
        return id;
    }
}
