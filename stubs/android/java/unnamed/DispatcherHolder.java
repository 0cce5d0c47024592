package unnamed;

/** Stands for kotlinx's Dispatchers, as newCoroutineContext reads Default. */
public final class DispatcherHolder {
    public static final DefaultDispatcher a = new DefaultDispatcher();

    private DispatcherHolder() {
    }
}
