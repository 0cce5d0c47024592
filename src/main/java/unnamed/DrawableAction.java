/*
 * Runs one of several per-kind actions when invoked. Kinds 0 and 2 place a Dimensions placeable at
 * (firstArg, secondArg), and kind 1 centers it in a box that is firstArg wide and secondArg high.
 * Every other kind treats firstArg and secondArg as text offsets and appends that range's
 * selection outline to a shared PathHolder.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import kotlin.Unit;
import kotlin.math.MathKt;

public final class DrawableAction implements UnaryCallback {
    public final byte kind;
    public final int firstArg;
    public final int secondArg;
    public final Object target;

    public DrawableAction(Object target, int first, int second, byte kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * Constructor for the centering case: kind is fixed at 1, first is the box width and second is
     * the box height.
     */
    public DrawableAction(int first, Dimensions target, int second) {
        this.kind = 1;
        this.firstArg = first;
        this.target = target;
        this.secondArg = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    Placer placer = (Placer) arg;
                    Dimensions placeable = (Dimensions) this.target;
                    Placer.place(placer, placeable, this.firstArg, this.secondArg);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Placer placer = (Placer) arg;
                    Dimensions placeable = (Dimensions) this.target;
                    // Centers the content inside the given width and height
                    int dx = MathKt.roundToInt((this.firstArg - placeable.width) / 2f);
                    int dy = MathKt.roundToInt((this.secondArg - placeable.height) / 2f);
                    Placer.place(placer, placeable, dx, dy);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Placer placer = (Placer) arg;
                    Dimensions placeable = (Dimensions) this.target;
                    Placer.place(placer, placeable, this.firstArg, this.secondArg);
                    return Unit.INSTANCE;
                }

            default:
            {
                PathHolder pathHolder = (PathHolder) this.target;
                ParagraphEntry layoutResult = (ParagraphEntry) arg;
                AnnotatedText annotatedText = layoutResult.text;
                // Both offsets pass through mapOffset first, so the bounds check and the selection
                // path both use mapped indices.
                int startIdx = layoutResult.mapOffset(this.firstArg);
                int endIdx = layoutResult.mapOffset(this.secondArg);
                CharSequence text = annotatedText.text;

                // Rejects a negative start, a start after end, or an end past the text length; an
                // empty range where start equals end passes.
                if (startIdx < 0 || startIdx > endIdx || endIdx > text.length()) {
                    int textLen = text.length();
                    ErrorHelper.fail(new StringBuilder()
                            .append("start(")
                            .append(startIdx)
                            .append(") or end(")
                            .append(endIdx)
                            .append(") is out of range [0..")
                            .append(textLen)
                            .append("], or start > end!")
                            .toString());
                }

                Path path = new Path();
                TextLayoutInfo layoutInfo = annotatedText.layoutInfo;

                // Writes the selection outline for the mapped range into the fresh Path, so
                // nothing already in the holder is touched yet.
                layoutInfo.layout.getSelectionPath(startIdx, endIdx, path);

                int topOffset = layoutInfo.top;
                // The vertical shift from the layout's top is applied only when it is non-zero and
                // the path has contents.
                if (topOffset != 0 && !path.isEmpty()) {
                    path.offset(0f, (float) topOffset);
                }

                float yOffset = layoutResult.offsetY;
                float xOffset = 0.0f;

                // Packs x (always 0) into the high 32 bits and y into the low 32 bits, then
                // unpacks both for setTranslate, so the path moves only down by offsetY.
                long bits = (long) Float.floatToRawIntBits(xOffset) << 32 | Float.floatToRawIntBits(yOffset) & 0xffffffffL;
                Matrix matrix = new Matrix();
                matrix.setTranslate(
                        Float.intBitsToFloat((int) (bits >> 32)),
                        Float.intBitsToFloat((int) (bits & 0xffffffffL)));
                path.transform(matrix);

                Path target = pathHolder.path;
                // Appends with no extra offset; repeated invocations therefore collect several
                // ranges in the same holder path.
                target.addPath(path, 0, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
