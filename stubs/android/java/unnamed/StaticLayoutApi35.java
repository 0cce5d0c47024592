package unnamed;

import android.text.StaticLayout;

/** Stands for Compose's StaticLayoutFactory35: widths from the glyph bounds stay off. */
public final class StaticLayoutApi35 {
    private StaticLayoutApi35() {
    }

    public static void c(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
