package unnamed;

/** Stands for Compose's State: a value that composition reads and follows. */
public interface ValueState {
    Object getValue();
}
