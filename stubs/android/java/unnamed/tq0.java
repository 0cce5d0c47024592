package unnamed;

import java.util.List;

/** Stands for Compose's Modifier: a chain of elements; c(next) is then(next). */
public interface tq0 {
    default tq0 c(tq0 next) {
        return next instanceof EmptyModifier ? this : new Chain(this, next);
    }

    /** Adds the elements of the chain to out, outermost first. */
    default void elements(List<tq0> out) {
        out.add(this);
    }

    /** Stands for CombinedModifier. */
    record Chain(tq0 outer, tq0 inner) implements tq0 {
        @Override
        public void elements(List<tq0> out) {
            outer.elements(out);
            inner.elements(out);
        }
    }
}
