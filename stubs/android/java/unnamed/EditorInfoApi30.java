package unnamed;

import android.view.inputmethod.EditorInfo;

/** Stands for androidx.core's EditorInfoCompat.Api30Impl. */
public final class EditorInfoApi30 {
    private EditorInfoApi30() {
    }

    public static void h(EditorInfo info, CharSequence text) {
        info.setInitialSurroundingText(text);
    }
}
