package unnamed;

/** Stands for Compose's State, as UiUtils reads it. */
public interface StateView {
    Object getValue();
}
