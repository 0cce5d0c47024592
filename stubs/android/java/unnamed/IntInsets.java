package unnamed;

/** Stands for Compose's Insets (left, top, right, bottom). */
public record IntInsets(int left, int top, int right, int bottom) {
}
