package unnamed;

/** Stands for Compose's AndroidParagraph: its text and layout. */
public final class AnnotatedText {
    public CharSequence text;
    public TextLayoutInfo layoutInfo;
}
