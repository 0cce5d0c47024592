package unnamed;

import java.util.List;

/** Stands for Compose's Modifier: a chain of elements; c(next) is then(next). */
public interface Modifier {
    default Modifier c(Modifier next) {
        return next instanceof EmptyModifier ? this : new Chain(this, next);
    }

    /** Adds the elements of the chain to out, outermost first. */
    default void elements(List<Modifier> out) {
        out.add(this);
    }

    /** Stands for CombinedModifier. */
    record Chain(Modifier outer, Modifier inner) implements Modifier {
        @Override
        public void elements(List<Modifier> out) {
            outer.elements(out);
            inner.elements(out);
        }
    }
}
