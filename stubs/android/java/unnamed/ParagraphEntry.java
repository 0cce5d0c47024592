package unnamed;

/** Stands for Compose's ParagraphInfo: one paragraph of a text layout and where it sits. */
public final class ParagraphEntry {
    public AnnotatedText text;
    public int startIndex;
    public int endIndex;
    public float offsetY;

    /** A text offset into this paragraph's own offsets. */
    public int mapOffset(int offset) {
        return Math.min(Math.max(offset, startIndex), endIndex) - startIndex;
    }
}
