package unnamed;

/** Stands for Compose's LayoutWeightElement (RowScope/ColumnScope weight(weight, fill)). */
public record WeightModifier(float weight, boolean fill) implements Modifier {
}
