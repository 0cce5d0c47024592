package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands for Compose Material3's Text, LocalTextStyle and OutlinedTextField. */
public final class TextFunctions {
    static final NodeSetter SET_TEXT = new NodeSetter(NodeSetter.TEXT);
    /** LocalTextStyle. */
    public static final LocalKey a = new LocalKey(() -> TextStyleValue.DEFAULT);

    private TextFunctions() {
    }

    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textAlign,
     * lineHeight, overflow, softWrap, maxLines, minLines, style): emits a node showing text, with
     * the modifier (and so its click). Nothing is drawn, so the looks are not kept.
     */
    public static void b(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        composer.Y();
        if (composer.S) {
            composer.k();
        } else {
            composer.i0();
        }
        composer.b(ComposeConstants.A, modifier == null ? EmptyModifier.a : modifier);
        composer.b(SET_TEXT, text);
        composer.p(true);
    }

    /**
     * OutlinedTextField(value, onValueChange, label): a "field" node showing value, whose typing
     * calls onValueChange, with its label inside.
     */
    public static void textField(String value, Function1 onValueChange, String label, Composer composer) {
        LayoutNode node = composer.node(null);
        node.role = "field";
        node.text = value;
        node.onValueChange = onValueChange;
        b(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        composer.p(true);
    }
}
