package unnamed;

/** kotlin's Pair as UiUtils reads it: f first, g second. */
public final class ValuePair {
    public final Object f;
    public final Object g;

    public ValuePair(Object first, Object second) {
        this.f = first;
        this.g = second;
    }
}
