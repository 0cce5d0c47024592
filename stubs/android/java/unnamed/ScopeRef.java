package unnamed;

/** Stands for a Compose MutableState that holds a reference. */
public interface ScopeRef {
    Object getValue();

    void setValue(Object value);
}
