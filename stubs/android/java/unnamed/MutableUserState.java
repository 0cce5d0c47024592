package unnamed;

/**
 * Stands for kotlinx's MutableStateFlow as the app's singletons keep their state: writable from any
 * thread; composition follows it like any other state.
 */
public interface MutableUserState extends StateSource {
    void setValue(Object value);

    void update(Object expected, Object value);

    boolean updateState(Object expected, Object value);
}
