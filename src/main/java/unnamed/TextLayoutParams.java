/*
 * Immutable set of label, position, scale, skew and request-list values, where a bit mask picks
 * which constructor arguments are replaced by defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TextLayoutParams {
    public final String label;
    public final float left;
    public final float top;
    public final float right;
    public final float scaleX;
    public final List requests;
    public final float scaleY;
    public final float skewX;
    public final float skewY;
    public final ArrayList extras;

    /** Each set bit of {@code flags} replaces the matching parameter with its default. */
    public TextLayoutParams(String label, float left, float top, float right, float scaleX, float scaleY, float skewX, float skewY, List requests, int flags) {
        // For example, flags 0x30 forces scaleX and scaleY to 1 whatever was passed, while flags 0
        // keeps every argument. Offsets and skews default to 0, scales to 1, and the label to an
        // empty string.
        if ((flags & 1) != 0) {
            label = "";
        }
        if ((flags & 2) != 0) {
            left = 0.0F;
        }
        if ((flags & 4) != 0) {
            top = 0.0F;
        }
        if ((flags & 8) != 0) {
            right = 0.0F;
        }
        if ((flags & 0x10) != 0) {
            scaleX = 1.0F;
        }
        if ((flags & 0x20) != 0) {
            scaleY = 1.0F;
        }
        if ((flags & 0x40) != 0) {
            skewX = 0.0F;
        }
        if ((flags & 0x80) != 0) {
            skewY = 0.0F;
        }
        if ((flags & 0x100) != 0) {
            int defaultType = VectorDefaults.defaultType;
            // Bit 0x100 swaps the given list for an empty one.
            requests = CollectionsKt.emptyList();
        }
        this.label = label;
        this.left = left;
        this.top = top;
        this.right = right;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.skewX = skewX;
        this.skewY = skewY;
        this.requests = requests;
        // extras always starts as a new empty list, whatever the flags are.
        this.extras = new ArrayList();
    }
}
