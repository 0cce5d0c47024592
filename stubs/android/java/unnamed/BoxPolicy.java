package unnamed;

/** Stands for Compose's Box measure policy: kept on the node, nothing is measured. */
public record BoxPolicy(BoxAlign alignment, boolean propagateMinConstraints) {
}
