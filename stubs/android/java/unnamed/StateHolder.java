package unnamed;

/** Stands for Compose's MutableState, as UiUtils keeps it. */
public interface StateHolder extends StateView {
    void setValue(Object value);
}
