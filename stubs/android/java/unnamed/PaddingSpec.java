package unnamed;

/** Stands for Compose's PaddingValues(start, top, end, bottom), in dp. */
public record PaddingSpec(float start, float top, float end, float bottom) {
}
