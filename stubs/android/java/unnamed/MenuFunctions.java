package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Stands for Material3's DropdownMenu and DropdownMenuItem. */
public final class MenuFunctions {
    private MenuFunctions() {
    }

    /**
     * DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape,
     * containerColor, tonalElevation, content): while expanded, a "menu" node around content, a
     * Function3 of (ColumnScope, composer, changed); closed, nothing.
     */
    public static void a(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, Object content, Composer composer,
            int changed) {
        composer.V(-1);
        // onDismissRequest is never called here, while Material3 calls it on a tap outside or a
        // back press to close the menu.
        if (expanded) {
            composer.node(modifier).role = "menu";
            ((Function3) content).invoke(null, composer, 0);
            composer.p(true);
        }
        composer.p(false);
    }

    /** DropdownMenuItem(text, onClick): a clickable line of text. */
    public static void dropdownMenuItem(String text, Function0 onClick, Composer composer) {
        TextFunctions.b(text, ComposeBasics.P(ModifierUtils.i(EmptyModifier.a, false, null, onClick, 15), 12.0f, 8.0f),
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
    }
}
