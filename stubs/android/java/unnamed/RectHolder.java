package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** Stands for Compose's AndroidPath: a the platform Path, b its scratch RectF; d(a, b, 1) is op intersect, e() resets it. */
public final class RectHolder {
    public final Path a = new Path();
    public RectF b;

    public void d(RectHolder first, RectHolder second, int operation) {
        // Every operation but 1 becomes difference, where Compose also has union, xor and reverse
        // difference.
        a.op(first.a, second.a, operation == 1 ? Path.Op.INTERSECT : Path.Op.DIFFERENCE);
    }

    public void e() {
        a.reset();
    }
}
