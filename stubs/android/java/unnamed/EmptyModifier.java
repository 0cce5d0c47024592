package unnamed;

import java.util.List;

/** Stands for Compose's Modifier companion: the empty chain that then(next) leaves as next. */
public final class EmptyModifier implements tq0 {
    public static final EmptyModifier a = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public tq0 c(tq0 next) {
        return next;
    }

    @Override
    public void elements(List<tq0> out) {
    }
}
