package unnamed;

/** Stands for Compose's FocusStateImpl. */
public enum FocusEvent {
    Active, ActiveParent, Captured, Inactive;

    public boolean isFocused() {
        return this == Active || this == Captured;
    }
}
