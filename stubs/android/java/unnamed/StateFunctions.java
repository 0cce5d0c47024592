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
    public static StateHolder Q(Object value, d50 composer) {
        return StateFactory.rememberUpdatedState(value, composer);
    }

    /** painterResource(id): the resource id stands for the painter, since nothing is drawn. */
    public static Object L(int id, d50 composer) {
        return id;
    }
}
