package unnamed;

/** Stands for Compose's FocusOwner: f() the active focus target. */
public interface FocusOwner {
    FocusNode f();
}
