package unnamed;

/** Stands for Compose's Column measure policy: kept on the node, nothing is measured. */
public record ColumnPolicy(VerticalArrangement arrangement, HorizontalAlign alignment) {
}
