package unnamed;

/** Stands for a Compose lazy layout's state: scrollState holds its latest LayoutSnapshot. */
public class ViewState {
    public final ValueState scrollState;

    public ViewState(ValueState scrollState) {
        this.scrollState = scrollState;
    }

    public LayoutSnapshot getState() {
        return (LayoutSnapshot) scrollState.getValue();
    }
}
