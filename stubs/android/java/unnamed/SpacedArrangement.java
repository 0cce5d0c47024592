package unnamed;

/** Stands for Compose's Arrangement.spacedBy(dp) (SpacedAligned). */
public record SpacedArrangement(float space, ErrorReporter alignment) implements HorizontalArrangement, VerticalArrangement {
}
