package unnamed;

/** Stands for Compose's Row measure policy: kept on the node, nothing is measured. */
public record RowPolicy(HorizontalArrangement arrangement, VerticalAlign alignment) {
}
