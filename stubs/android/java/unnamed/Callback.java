package unnamed;

/** Stands for Compose's pointer input handler lambdas; kind 2 is PaddingModifier's. */
public final class Callback {
    public final Object target;
    public final byte kind;

    public Callback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }
}
