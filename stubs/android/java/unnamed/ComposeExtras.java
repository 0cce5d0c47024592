package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands for Compose UI's and Material3's functions as UiUtils calls them. */
public final class ComposeExtras {
    private ComposeExtras() {
    }

    /** materializeModifier: the stand-in has no composed modifiers, so the chain stays as it is. */
    public static Modifier b0(Composer composer, Modifier modifier) {
        return modifier;
    }

    /** background(color, shape). */
    public static Modifier J(Modifier modifier, long color, ShapeValue shape) {
        return modifier.c(new Background(color, shape));
    }

    /**
     * Material3's AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text,
     * shape, colours, properties): a "dialog" node with the title, the text, then the dismiss and
     * confirm buttons, each a Function2 of (composer, changed).
     */
    public static void A(Function0 onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton, Object title,
            Object text, Object shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, Object properties, Composer composer, int changed) {
        // Kept inline as a node; Material3 shows it in its own dialog window, which can call
        // onDismissRequest, never called here.
        composer.node(modifier).role = "dialog";
        for (Object part : new Object[]{title, text, dismissButton, confirmButton}) {
            if (part != null) {
                ((Function2) part).invoke(composer, 0);
            }
        }
        composer.p(true);
    }

    /** Stands for BackgroundElement. */
    public record Background(long color, ShapeValue shape) implements Modifier {
    }
}
