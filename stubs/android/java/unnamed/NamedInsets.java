package unnamed;

/** Stands for Compose's ValueInsets: insets with a name. */
public record NamedInsets(IntInsets insets, String name) {
}
