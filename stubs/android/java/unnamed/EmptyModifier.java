package unnamed;

import java.util.List;

/** Stands for Compose's Modifier companion: the empty chain that then(next) leaves as next. */
public final class EmptyModifier implements Modifier {
    public static final EmptyModifier a = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public Modifier c(Modifier next) {
        return next;
    }

    @Override
    public void elements(List<Modifier> out) {
    }
}
