package unnamed;

/** Stands for Compose's FocusEventModifierNode. */
public interface FocusAware {
    void onFocusEvent(FocusEvent focusState);
}
