package unnamed;

/** Stands for Compose's Composition, as requireComposition checks it. */
public interface CompositionNode {
}
