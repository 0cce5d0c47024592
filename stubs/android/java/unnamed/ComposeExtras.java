package unnamed;

/** Stands for Compose UI's functions as UiUtils calls them. */
public final class ComposeExtras {
    private ComposeExtras() {
    }

    /** materializeModifier: the stand-in has no composed modifiers, so the chain stays as it is. */
    public static tq0 b0(d50 composer, tq0 modifier) {
        return modifier;
    }
}
