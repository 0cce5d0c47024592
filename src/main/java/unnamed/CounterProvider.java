/*
 * Supplies an int count read from a ViewState, choosing the source by kind.
 */
package unnamed;

public final class CounterProvider implements ValueSupplier {
    public final byte kind;
    public final ViewState source;

    public CounterProvider(ViewState source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int count;
        // Kind 0 reads count from the current state; every other kind reads value from the
        // LayoutSnapshot held in scrollState.
        switch (kind) {
            case 0:
                count = source.getState().count;
                break;
            default:
                count = ((LayoutSnapshot) source.scrollState.getValue()).value;
                break;
        }
        // The int is boxed as the Object result.
        return count;
    }


}
