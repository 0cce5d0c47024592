/*
 * Helpers for boxed Results, and for slices of a text field's text around its selection.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public final class CoreUtils {
    private CoreUtils() {
    }

    /** Rethrows the exception of a failed Result that a continuation was resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Compose's TextFieldValue.getSelectedText. */
    public static StyledText selectedText(TextValue value) {
        long range = value.selection;
        return new StyledText(value.styledText.text.substring(TextRanges.min(range), TextRanges.max(range)));
    }

    /** The text before the selection, at most max characters of it. */
    public static StyledText textBeforeSelection(TextValue value, int max) {
        int end = TextRanges.min(value.selection);
        // Clamps at 0: a selection starting at 3 with max 10 gives characters 0 to 2 rather than
        // an error.
        return new StyledText(value.styledText.text.substring(Math.max(0, end - max), end));
    }

    /** The text after the selection, at most max characters of it. */
    public static StyledText textAfterSelection(TextValue value, int max) {
        String text = value.styledText.text;
        int start = TextRanges.max(value.selection);
        // Clamps at the text's end: in a 20-character text, a selection ending at 15 with max 10
        // gives characters 15 to 19.
        return new StyledText(text.substring(start, Math.min(text.length(), start + max)));
    }

    /** A failure as Kotlin's Result boxes it. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** The exception of a boxed failure, or null for a value. */
    public static Throwable failureOf(Object result) {
        // Works on the boxed form made by failure(), so ContinuationBase can tell a failed outcome
        // from a value without throwing.
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
