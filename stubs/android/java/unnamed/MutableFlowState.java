package unnamed;

/** Stands for kotlinx's MutableStateFlow where the code makes one for a state. */
public interface MutableFlowState {
    Object getValue();

    void setValue(Object value);
}
