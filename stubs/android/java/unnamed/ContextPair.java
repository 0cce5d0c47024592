package unnamed;

/** Stands for kotlinx's SharingConfig (kind 29): g the upstream flow, h the context to share in. */
public final class ContextPair {
    public final Object g;
    public final Object h;
    public final byte kind;

    public ContextPair(Object upstream, Object context, byte kind) {
        this.g = upstream;
        this.h = context;
        this.kind = kind;
    }
}
