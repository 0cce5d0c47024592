package unnamed;

import android.text.Layout;

/** Stands for Compose's TextLayout: the platform layout and its top padding. */
public final class TextLayoutInfo {
    public Layout layout;
    public int top;
}
