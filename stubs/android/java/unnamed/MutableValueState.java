package unnamed;

/** Stands for Compose's MutableState. */
public interface MutableValueState extends ValueState {
    void setValue(Object value);
}
