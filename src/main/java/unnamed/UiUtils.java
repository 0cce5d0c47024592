package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import garden.host.live.Lang;
import garden.host.live.ListenService;
import garden.host.live.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;

public abstract class UiUtils {

    /**
     * Builds a StaticLayout over text[0, end). Each argument check reports through Preconditions.a. Line
     * spacing is always add 0 and mult 1, with no indents and fallback line spacing on. Line-break
     * style and word style apply only from API 33, and API 35 adds one more builder call.
     */
    public static StaticLayout buildStaticLayout(CharSequence text, TextPaint paint, int width, int end,
            TextDirectionHeuristic heuristic, Layout.Alignment alignment, int maxLines, TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth, int justificationMode, boolean includePad, int breakStrategy, int lineBreakStyle,
            int lineBreakWordStyle, int hyphenationFrequency) {
        if (end < 0) {
            Preconditions.a("invalid start value");
        }
        int length = text.length();
        // end must lie in [0, text.length()]. For a 5-character text, 5 passes and 6 is passed to
        // Preconditions.a. Because the layout always begins at index 0, end is also the number of
        // characters laid out.
        if (end < 0 || end > length) {
            Preconditions.a("invalid end value");
        }
        if (maxLines < 0) {
            Preconditions.a("invalid maxLines value");
        }
        if (width < 0) {
            Preconditions.a("invalid width value");
        }
        if (ellipsizedWidth < 0) {
            Preconditions.a("invalid ellipsizedWidth value");
        }
        // The text is laid out from index 0 up to end and wrapped at width. maxLines and ellipsize
        // then cut it, using ellipsizedWidth as the space for the ellipsis.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, end, paint, width);
        builder.setTextDirection(heuristic);
        builder.setAlignment(alignment);
        builder.setMaxLines(maxLines);
        builder.setEllipsize(ellipsize);
        builder.setEllipsizedWidth(ellipsizedWidth);
        builder.setLineSpacing(0.0f, 1.0f);
        builder.setIncludePad(includePad);
        builder.setBreakStrategy(breakStrategy);
        builder.setHyphenationFrequency(hyphenationFrequency);
        builder.setIndents(null, null);
        builder.setJustificationMode(justificationMode);
        // Line spacing from fallback fonts counts toward each line's height, so glyphs drawn from
        // a fallback font get room above and below.
        builder.setUseLineSpacingFromFallbacks(true);
        int sdk = Build.VERSION.SDK_INT;
        // The SDK is checked at run time because the line-break style calls exist only from API
        // 33. On older devices the two style arguments have no effect.
        if (sdk >= 33) {
            StaticLayoutApi33.i(builder, lineBreakStyle, lineBreakWordStyle);
        }
        if (sdk >= 35) {
            StaticLayoutApi35.c(builder);
        }
        return builder.build();
    }

    public static final Frame nodeBoundsInRoot(ModifierNode node, boolean useOwnBounds, boolean clipBounds) {
        // An unattached node, with f.s false, gets Frame.e, so its coordinator is only looked up
        // for attached nodes.
        if (!node.f.s) {
            return Frame.e;
        }
        if (!useOwnBounds) {
            LayoutCoordinator layoutCoordinator = Nodes.P(node, 8);
            return findOuterNode(layoutCoordinator).I(layoutCoordinator, clipBounds);
        }
        return Nodes.P(node, 8).r1();
    }

    /**
     * Returns, from candidates, the focus target that isBetterCandidate ranks first for direction
     * 3, 4, 5 or 6 relative to focusedRect. Any other direction is passed to ErrorReporter.p and
     * gives null. Only candidates for which FocusUtils.A is true are scored, and null is returned
     * when none beats the seed rect.
     */
    public static final FocusNode findNextFocusCandidate(SlotArray candidates, Frame focusedRect, int direction) {
        FocusNode best = null;
        Frame bestRect;
        // The seed comes from focusedRect.h with one extent plus 1. For a rect with a 0 and c 40,
        // direction 3 passes 41 as the first argument and direction 4 passes -41. Directions 5 and
        // 6 pass the d - b extent plus 1 as the second argument.
        if (direction == 3) {
            bestRect = focusedRect.h(focusedRect.c - focusedRect.a + 1.0f, 0.0f);
        } else if (direction == 4) {
            bestRect = focusedRect.h(-(focusedRect.c - focusedRect.a + 1.0f), 0.0f);
        } else if (direction == 5) {
            bestRect = focusedRect.h(0.0f, focusedRect.d - focusedRect.b + 1.0f);
        } else {
            if (direction != 6) {
                ErrorReporter.p("This function should only be used for 2-D focus search");
                return null;
            }
            bestRect = focusedRect.h(0.0f, -(focusedRect.d - focusedRect.b + 1.0f));
        }
        Object[] items = candidates.f;
        int size = candidates.h;
        // Candidates are scanned in array order. A later one replaces the current best only when
        // isBetterCandidate is strictly true, so of two candidates with the same rect, the earlier
        // one stays.
        for (int index = 0; index < size; index++) {
            FocusNode candidate = (FocusNode) items[index];
            if (FocusUtils.A(candidate)) {
                Frame candidateRect = FocusUtils.r(candidate);
                if (isBetterCandidate(candidateRect, bestRect, focusedRect, direction)) {
                    best = candidate;
                    bestRect = candidateRect;
                }
            }
        }
        return best;
    }

    /**
     * Searches when there is no focused rect. It gathers focusable descendants with
     * collectFocusCandidates, hands one of them to onFound and returns onFound's Boolean. It
     * returns false when no candidate is chosen.
     */
    public static final boolean searchFocusChildren(FocusNode node, int direction, Function1 onFound) {
        SlotArray candidates = new SlotArray(new FocusNode[16]);
        collectFocusCandidates(node, candidates);
        int size = candidates.h;
        // With no candidate the result is false. With exactly one, that candidate goes straight to
        // onFound, whatever the direction, and no geometry is compared.
        if (size <= 1) {
            FocusNode only = (FocusNode) (size == 0 ? null : candidates.f[0]);
            if (only != null) {
                return (Boolean) onFound.invoke(only);
            }
        } else {
            // Direction 7 is searched exactly as direction 4.
            if (direction == 7) {
                direction = 4;
            }
            Frame start;
            // The start is a zero-size frame at one corner of the node's own rect: (a, b) for
            // directions 4 and 6, and (c, d) for 3 and 5. A node at (10, 20, 110, 70) searched in
            // direction 3 starts from (110, 70, 110, 70).
            if (direction == 4 || direction == 6) {
                Frame bounds = FocusUtils.r(node);
                float left = bounds.a;
                float top = bounds.b;
                start = new Frame(left, top, left, top);
            } else {
                // Any direction other than 3, 4, 5, 6 or 7 is passed to ErrorReporter.p and gives
                // false before findNextFocusCandidate runs.
                if (direction != 3 && direction != 5) {
                    ErrorReporter.p("This function should only be used for 2-D focus search");
                    return false;
                }
                Frame bounds = FocusUtils.r(node);
                float right = bounds.c;
                float bottom = bounds.d;
                start = new Frame(right, bottom, right, bottom);
            }
            FocusNode next = findNextFocusCandidate(candidates, start, direction);
            if (next != null) {
                return (Boolean) onFound.invoke(next);
            }
        }
        return false;
    }

    /**
     * Climbs l() until it returns null. If the topmost coordinates are a LayoutCoordinator, it
     * then follows field B and returns the last non-null one. For X, Y, Z where Z.l() is null and
     * Z.B is W with W.B null, the result is W; a top that is not a LayoutCoordinator is returned
     * as is.
     */
    public static final LayoutCoordinates findOuterNode(LayoutCoordinates coordinates) {
        LayoutCoordinates parent = coordinates.l();
        LayoutCoordinates outer;
        while (true) {
            // parent is read one step ahead, so outer holds the last non-null coordinates when the
            // loop breaks.
            outer = coordinates;
            coordinates = parent;
            if (coordinates == null) {
                break;
            }
            parent = coordinates.l();
        }
        LayoutCoordinator layout;
        if (outer instanceof LayoutCoordinator) {
            layout = (LayoutCoordinator) outer;
        } else {
            layout = null;
        }
        if (layout == null) {
            return outer;
        }
        LayoutCoordinator wrapped = layout.B;
        while (true) {
            LayoutCoordinator current = layout;
            layout = wrapped;
            if (layout == null) {
                return current;
            }
            wrapped = layout.B;
        }
    }

    /**
     * Runs the forward one-step search, trying the focused path first and then later siblings, and
     * returns true once onFound accepts a node. For R0 ordinals 0 and 2 it searches children in
     * order. Ordinal 1 follows the focused child, and ordinal 3 offers the node itself when O0().a
     * is true and otherwise its children. Any other ordinal goes to ErrorReporter.n and gives
     * false.
     */
    public static final boolean dispatchFocusSearch(FocusNode node, FocusSearch onFound) {
        int ordinal = node.R0().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusNode focused = FocusUtils.v(node);
                if (focused != null) {
                    // The focused child's subtree is searched first. Only when that returns false
                    // are the siblings after it tried, through searchFocusFromChild with direction
                    // 1.
                    return dispatchFocusSearch(focused, onFound) || searchFocusFromChild(node, focused, 1, onFound);
                }
                ErrorReporter.p("ActiveParent must have a focusedChild");
                return false;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    // A node in state 3 whose O0().a is true is the answer itself, and its
                    // children are not looked at.
                    if (node.O0().a) {
                        return (Boolean) onFound.invoke(node);
                    }
                    return searchChildrenForward(node, onFound);
                }
                ErrorReporter.n();
                return false;
            }
        }
        return searchChildrenForward(node, onFound);
    }

    /**
     * Tries the focus targets below node first. Only if none is accepted does it call
     * ModifierUtils.E with a DescendantFocusRetry, built from the node returned by f() of the
     * focus owner, node, the rect, the direction and onFound. A null result from E counts as
     * false.
     */
    public static final boolean searchFocusFromOwner(int direction, FocusSearch onFound, FocusNode node, Frame focusedRect) {
        if (searchFocusedDescendants(direction, onFound, node, focusedRect)) {
            return true;
        }
        // The casts need Nodes.S(node) to be a RequestGraph whose focus owner is a FocusOwner; any
        // other type throws ClassCastException.
        FocusNode activeNode = ((FocusOwner) ((RequestGraph) Nodes.S(node)).getFocusOwner()).f();
        Boolean result = (Boolean) ModifierUtils.E(node, direction, new DescendantFocusRetry(activeNode, node, focusedRect, direction, onFound));
        if (result != null) {
            return result;
        }
        return false;
    }

    /**
     * Has the same two-step shape as searchFocusFromOwner. Here the first step is
     * searchFocusSiblings from focused within node, and the retry object is a SiblingFocusRetry
     * carrying both nodes.
     */
    public static final boolean searchFocusFromChild(FocusNode node, FocusNode focused, int direction, FocusSearch onFound) {
        if (searchFocusSiblings(node, focused, direction, onFound)) {
            return true;
        }
        FocusNode activeNode = ((FocusOwner) ((RequestGraph) Nodes.S(node)).getFocusOwner()).f();
        Boolean result = (Boolean) ModifierUtils.E(node, direction, new SiblingFocusRetry(activeNode, node, focused, direction, onFound));
        if (result != null) {
            return result;
        }
        return false;
    }

    /**
     * Returns the ink bounds of text[start, end) as measured with paint. It measures run by run
     * when metric-affecting spans change inside the range, and with one call otherwise.
     */
    public static final Rect measureTextBounds(TextPaint paint, CharSequence text, int start, int end) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            // The search starts at start - 1 so that a span boundary exactly at start also counts.
            // If the first boundary found is end, no metric-affecting span changes inside the
            // range, and one getTextBounds call on the plain paint is enough.
            if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
                Rect rect = new Rect();
                Rect runRect = new Rect();
                TextPaint runPaint = new TextPaint();
                int nextSpanTransition;
                // Each pass covers one run between two span transitions, so every span from
                // getSpans applies to the whole run. start moves to the end of the run, and the
                // loop stops when it reaches end.
                for (; start < end; start = nextSpanTransition) {
                    nextSpanTransition = spanned.nextSpanTransition(start, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = spanned.getSpans(start, nextSpanTransition, MetricAffectingSpan.class);
                    // runPaint is reset from paint for every run, so changes made by one run's
                    // spans never carry into the next run.
                    runPaint.set(paint);
                    for (MetricAffectingSpan span : spans) {
                        // Zero-length spans cover no characters of the run and are skipped.
                        if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                            span.updateMeasureState(runPaint);
                        }
                    }
                    runPaint.getTextBounds(text, start, nextSpanTransition, runRect);
                    // Runs are placed end to end: their widths add into right while left stays 0.
                    // Runs 30 and 20 wide with tops -12 and -15 give right 50 and top -15. Because
                    // rect starts at 0 on every side, top never ends above 0 and bottom never
                    // below 0.
                    rect.right += runRect.width();
                    rect.top = Math.min(rect.top, runRect.top);
                    rect.bottom = Math.max(rect.bottom, runRect.bottom);
                }
                return rect;
            }
        }
        Rect rect = new Rect();
        paint.getTextBounds(text, start, end, rect);
        return rect;
    }

    /**
     * Maps the primitive Class in scopeEntry.a to its wrapper by the primitive's name, so int
     * gives Integer.class and void gives Void.class. A class that is not primitive, such as
     * String, is returned unchanged.
     */
    public static final Class toBoxedClass(ScopeEntry scopeEntry) {
        Class type = scopeEntry.a;
        if (type.isPrimitive()) {
            switch (type.getName()) {
                case "double":
                    return Double.class;
                case "int":
                    return Integer.class;
                case "byte":
                    return Byte.class;
                case "char":
                    return Character.class;
                case "long":
                    return Long.class;
                case "void":
                    return Void.class;
                case "boolean":
                    return Boolean.class;
                case "float":
                    return Float.class;
                case "short":
                    return Short.class;
                default:
                    break;
            }
        }
        return type;
    }

    /**
     * Returns the view's parent when it has one. Otherwise it returns the tag stored under
     * R.id.view_tree_disjoint_parent if that tag implements ViewParent, and null in every other
     * case.
     */
    public static final ViewParent findViewTreeParent(View view) {
        // getClass throws NullPointerException for a null view before getParent is reached.
        view.getClass();
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }

    /**
     * Narrows value to float and packs it with 4294967296L, which is 1L << 32, as the upper half.
     * 1.5 has float bits 0x3FC00000 and packs to 0x000000013FC00000.
     */
    public static final long toPackedFloat(double value) {
        return packFloatPair((float) value, 4294967296L);
    }

    /**
     * Packs an int the same way after converting it to float: 14 has float bits 0x41600000 and
     * packs to 0x0000000141600000. The drawing functions below build their text sizes with this
     * call.
     */
    public static final long toPackedInt(int value) {
        return packFloatPair(value, 4294967296L);
    }

    public static final void invalidateLayoutNode(LayoutAwareNode node) {
        Nodes.R(node).G();
    }

    /**
     * candidate beats currentBest only if it lies in the direction from source and one more
     * condition holds. Either currentBest is not in that direction, or candidate wins
     * isBetterCandidateOnAxis, or currentBest does not win it against candidate and candidate has
     * the lower calculateDistanceScore. Since && binds tighter than ||, the score comparison
     * applies only in that last case.
     */
    public static final boolean isBetterCandidate(Frame candidate, Frame currentBest, Frame source, int direction) {
        return isCandidateInDirection(direction, candidate, source)
                && (!isCandidateInDirection(direction, currentBest, source)
                || isBetterCandidateOnAxis(source, candidate, currentBest, direction)
                || !isBetterCandidateOnAxis(source, currentBest, candidate, direction)
                && calculateDistanceScore(direction, source, candidate) < calculateDistanceScore(direction, source, currentBest));
    }

    /**
     * Decides with edge comparisons whether candidate lies beyond source. Direction 3 needs
     * source.c > candidate.c or source.a >= candidate.c, and also source.a > candidate.a. With
     * source a 100 and c 200, a candidate spanning 20 to 80 passes and one spanning 150 to 250
     * fails. Directions 4, 5 and 6 mirror this on the other edges.
     */
    public static final boolean isCandidateInDirection(int direction, Frame candidate, Frame source) {
        if (direction == 3) {
            float sourceRight = source.c;
            float sourceLeft = source.a;
            float candidateRight = candidate.c;
            return (sourceRight > candidateRight || sourceLeft >= candidateRight) && sourceLeft > candidate.a;
        }
        if (direction == 4) {
            float sourceLeft = source.a;
            float sourceRight = source.c;
            float candidateLeft = candidate.a;
            return (sourceLeft < candidateLeft || sourceRight <= candidateLeft) && sourceRight < candidate.c;
        }
        if (direction == 5) {
            float sourceBottom = source.d;
            float sourceTop = source.b;
            float candidateBottom = candidate.d;
            return (sourceBottom > candidateBottom || sourceTop >= candidateBottom) && sourceTop > candidate.b;
        }
        if (direction == 6) {
            float sourceTop = source.b;
            float sourceBottom = source.d;
            float candidateTop = candidate.b;
            return (sourceTop < candidateTop || sourceBottom <= candidateTop) && sourceBottom < candidate.d;
        }
        // Any direction outside 3 to 6 goes to ErrorReporter.p and counts as not in the direction.
        ErrorReporter.p("This function should only be used for 2-D focus search");
        return false;
    }

    /**
     * Scores a candidate by its distance from source: the squared center offset on the cross axis
     * plus 13 times the squared gap on the direction's axis. A lower score is better. A direction
     * outside 3 to 6 goes to ErrorReporter.p and scores 0.
     */
    public static final long calculateDistanceScore(int direction, Frame source, Frame candidate) {
        float from;
        float to;
        if (direction == 3) {
            from = source.a;
            to = candidate.c;
        } else if (direction == 4) {
            from = candidate.a;
            to = source.c;
        } else if (direction == 5) {
            from = source.b;
            to = candidate.d;
        } else {
            if (direction != 6) {
                ErrorReporter.p("This function should only be used for 2-D focus search");
                return 0L;
            }
            from = candidate.b;
            to = source.d;
        }
        // A negative gap means the two rects overlap on the main axis, so it is clamped to 0. The
        // cast to long truncates toward zero, so 20.7 becomes 20.
        float gap = from - to;
        long majorAxisDistance = (long) (gap < 0.0f ? 0.0f : gap);
        float sourceCenter;
        float candidateStart;
        float candidateEnd;
        if (direction == 3 || direction == 4) {
            float sourceTop = source.b;
            sourceCenter = (source.d - sourceTop) / 2.0f + sourceTop;
            candidateStart = candidate.b;
            candidateEnd = candidate.d;
        } else {
            if (direction != 5 && direction != 6) {
                ErrorReporter.p("This function should only be used for 2-D focus search");
                return 0L;
            }
            float sourceLeft = source.a;
            sourceCenter = (source.c - sourceLeft) / 2.0f + sourceLeft;
            candidateStart = candidate.a;
            candidateEnd = candidate.c;
        }
        // The center offset can be negative, and squaring removes the sign. For direction 3 with
        // source a 100, b 0, d 50 and candidate c 80, b 10, d 30, the gap is 20 and the offset is
        // 25 - 20 = 5. The score is 5*5 + 13*20*20 = 5225.
        long minorAxisDistance = (long) (sourceCenter - ((candidateEnd - candidateStart) / 2.0f + candidateStart));
        return minorAxisDistance * minorAxisDistance + 13L * majorAxisDistance * majorAxisDistance;
    }

    /**
     * Tests a point by building a 0.01 by 0.01 square centered on (x, y) in a holder from
     * PathPool.a. The square and shape are passed to d of a second pooled holder, with 1 as the
     * last argument. The point counts as inside when that holder's path a is not empty.
     */
    public static final boolean containsPointInRect(float x, float y, RectHolder shape) {
        float left = x - 0.005f;
        float top = y - 0.005f;
        float right = x + 0.005f;
        float bottom = y + 0.005f;
        RectHolder pointPath = PathPool.a();
        // Any NaN coordinate sends the message to PathPool.b before the rect is set.
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            PathPool.b("Invalid rectangle, make sure no value is NaN");
        }
        RectF rectF = pointPath.b;
        // The holder's RectF field b is created here if the pooled holder arrives without one, and
        // is kept on the holder afterwards.
        if (rectF == null) {
            rectF = new RectF();
            pointPath.b = rectF;
        }
        rectF.set(left, top, right, bottom);
        Path path = pointPath.a;
        RectF pathRect = pointPath.b;
        pathRect.getClass();
        path.addRect(pathRect, Path.Direction.CCW);
        RectHolder intersection = PathPool.a();
        intersection.d(shape, pointPath, 1);
        // isEmpty is read from the second holder's path before e is called on either holder.
        boolean empty = intersection.a.isEmpty();
        intersection.e();
        pointPath.e();
        return !empty;
    }

    /**
     * Compares keyCode with the upper 32 bits of UiHelpers.s(event); the lower 32 bits play no
     * part.
     */
    public static final boolean keyCodeMatches(int keyCode, KeyEvent event) {
        return (int) (UiHelpers.s(event) >> 32) == keyCode;
    }

    /**
     * Applies the standard ellipse test. radii holds the x radius as float bits in its upper 32
     * bits and the y radius in its lower 32. Points on the edge count: radii 10 and 5 with dx 6
     * and dy 4 give 36/100 + 16/25 = 1.0, which is inside.
     */
    public static final boolean isInsideEllipse(float x, float y, float centerX, float centerY, long radii) {
        float dx = x - centerX;
        float dy = y - centerY;
        float radiusX = Float.intBitsToFloat((int) (radii >> 32));
        float radiusY = Float.intBitsToFloat((int) (radii & 0xffffffffL));
        return dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX) <= 1.0f;
    }

    public static final long packFloatPair(float value, long typeBits) {
        // The & 0xffffffffL confines the float bits to the lower half. Without it, a negative
        // float such as -1.0f, whose bits are 0xBF800000, would sign-extend and set every upper
        // bit, hiding typeBits.
        long packed = typeBits | Float.floatToRawIntBits(value) & 0xffffffffL;
        TextUnitKind[] kinds = TextUnitKinds.b;
        return packed;
    }

    /**
     * Runs the backward one-step search inside node. It gathers the nearest focus targets below
     * node, sorts them with ChildOrder.b and tries them from last to first through
     * searchFocusInNode, stopping at the first true.
     */
    public static final boolean searchChildrenBackward(FocusNode node, FocusSearch onFound) {
        Object[] children = new FocusNode[16];
        if (!node.f.s) {
            NodeChecks.b("visitChildren called on an unattached node");
        }
        SlotArray stack = new SlotArray(new ModifierNode[16]);
        ModifierNode self = node.f;
        // The walk starts from the node's next node k when there is one; otherwise the stack and
        // the node itself are passed to Nodes.i.
        ModifierNode firstChild = self.k;
        if (firstChild == null) {
            Nodes.i(stack, self);
        } else {
            stack.b(firstChild);
        }
        int count = 0;
        // Collect the nearest focus targets (node kind mask 0x400) below this node.
        while (true) {
            int size = stack.h;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNode current = (ModifierNode) stack.k(size);
            // A popped node whose i mask lacks 0x400 is not scanned here; instead it goes back to
            // Nodes.i together with the stack.
            if ((current.i & 0x400) == 0) {
                Nodes.i(stack, current);
                continue;
            }
            // Along the k chain, the first node whose own h mask has 0x400 is processed. The break
            // after the inner loop means only that first match is handled for each popped entry.
            for (; current != null; current = current.k) {
                if ((current.h & 0x400) != 0) {
                    SlotArray pending = null;
                    while (current != null) {
                        if (current instanceof FocusNode) {
                            FocusNode focusChild = (FocusNode) current;
                            int newCount = count + 1;
                            // The array grows to max(newCount, 2 * length). The 17th target turns
                            // the first 16 slots into 32, so children[count] is always within
                            // bounds.
                            if (children.length < newCount) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = focusChild;
                            count = newCount;
                        } else if ((current.h & 0x400) != 0 && current instanceof ModifierNodeBase) {
                            ModifierNode delegate = ((ModifierNodeBase) current).u;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.k) {
                                if ((delegate.h & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (pending == null) {
                                            pending = new SlotArray(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            pending.b(current);
                                            current = null;
                                        }
                                        pending.b(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = Nodes.N(pending);
                    }
                    break;
                }
            }
        }
        // Only the first count entries are sorted, because the slots after them may still be null.
        Arrays.sort(children, 0, count, ChildOrder.b);
        int index = count - 1;
        if (index < children.length) {
            // In backward order, the last child in ChildOrder.b order is tried first. Children for
            // which FocusUtils.A is false are skipped.
            for (; index >= 0; index--) {
                FocusNode child = (FocusNode) children[index];
                if (FocusUtils.A(child) && searchFocusInNode(child, onFound)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counterpart of searchChildrenBackward: it collects and sorts the same way, then tries the
     * children from first to last with dispatchFocusSearch.
     */
    public static final boolean searchChildrenForward(FocusNode node, FocusSearch onFound) {
        Object[] children = new FocusNode[16];
        if (!node.f.s) {
            NodeChecks.b("visitChildren called on an unattached node");
        }
        SlotArray stack = new SlotArray(new ModifierNode[16]);
        ModifierNode self = node.f;
        ModifierNode firstChild = self.k;
        if (firstChild == null) {
            Nodes.i(stack, self);
        } else {
            stack.b(firstChild);
        }
        int count = 0;
        // Collect the nearest focus targets (node kind mask 0x400) below this node.
        while (true) {
            int size = stack.h;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNode current = (ModifierNode) stack.k(size);
            if ((current.i & 0x400) == 0) {
                Nodes.i(stack, current);
                continue;
            }
            for (; current != null; current = current.k) {
                if ((current.h & 0x400) != 0) {
                    SlotArray pending = null;
                    while (current != null) {
                        if (current instanceof FocusNode) {
                            FocusNode focusChild = (FocusNode) current;
                            int newCount = count + 1;
                            if (children.length < newCount) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = focusChild;
                            count = newCount;
                        } else if ((current.h & 0x400) != 0 && current instanceof ModifierNodeBase) {
                            ModifierNode delegate = ((ModifierNodeBase) current).u;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.k) {
                                if ((delegate.h & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (pending == null) {
                                            pending = new SlotArray(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            pending.b(current);
                                            current = null;
                                        }
                                        pending.b(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = Nodes.N(pending);
                    }
                    break;
                }
            }
        }
        Arrays.sort(children, 0, count, ChildOrder.b);
        // In forward order the first sorted child is tried first, and the search stops at the
        // first true.
        for (int index = 0; index < count; index++) {
            FocusNode child = (FocusNode) children[index];
            if (FocusUtils.A(child) && dispatchFocusSearch(child, onFound)) {
                return true;
            }
        }
        return false;
    }

    public static Modifier applyKeyHandler(Modifier modifier, KeyHandler keyHandler) {
        return modifier.c(new KeyHandlerAdapter(keyHandler));
    }

    public static final void recordEmptyGroup(Composer composer) {
        composer.b(new ComposeRecord((byte) 9), kotlin.Unit.INSTANCE);
    }

    /**
     * Removes one value from key's entry, which holds either a single value or a MultiValue. It
     * returns true only when something was removed, and false for an absent key.
     */
    public static final boolean removeMapping(MutableScatterMap table, Object key, Object value) {
        Object stored = table.g(key);
        if (stored == null) {
            return false;
        }
        // For a MultiValue, l does the removal. The whole key is dropped through j only when l
        // reported a removal and g then returns true.
        if (stored instanceof MultiValue) {
            MultiValue multiValue = (MultiValue) stored;
            boolean removed = multiValue.l(value);
            if (removed && multiValue.g()) {
                table.j(key);
            }
            return removed;
        }
        // A single stored value is matched with equals. removeValueFromAll compares single values
        // by identity instead.
        if (stored.equals(value)) {
            table.j(key);
            return true;
        }
        return false;
    }

    /**
     * Draws a small box filled with color, or with AppPalette.e when bit 0 of defaults is set. Its
     * transparency follows a value that UiHelpers.d animates between 1.0 and 0.3. The restart
     * object keeps color, changed and defaults.
     */
    public static final void drawBlinkingIndicator(int changed, int defaults, long color, Composer composer) {
        composer.W(-1126231247);
        int dirty;
        // When bits 1 and 2 of changed are both clear, dirty takes 4 if bit 0 of defaults is clear
        // and e(color) is true, and 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = ((defaults & 1) == 0 && composer.e(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped only when N returns false; N's second argument is false only when
        // the low two bits of dirty are exactly 2.
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                int colorDefault = defaults & 1;
            } else if ((defaults & 1) != 0) {
                // The default colour is assigned only in this branch, so with bit 0 of defaults
                // set, the color argument is replaced by AppPalette.e.
                color = AppPalette.e;
            }
            composer.q();
            // z receives 600, and o wraps it with RepeatStyle.Reverse. The animated value comes
            // from the "blink" transition under the label "a" and goes to ModifierUtils.e on a
            // 10-size box with RoundedShapes.a(5).
            AnimatedFloat alpha = UiHelpers.d(UiHelpers.K("blink", composer, 0), 1.0f, 0.3f,
                    UiFunctions.o(UiFunctions.z(600, null, 6), RepeatStyle.Reverse, 4), "a", composer, 29112, 0);
            BoxFunctions.a(ComposeExtras.J(ScrollAndClip.e(ModifierUtils.e(SizeModifiers.h(EmptyModifier.a, 10.0f),
                    ((Number) alpha.h.getValue()).floatValue()), RoundedShapes.a(5.0f)), color, Shapes.D), composer, 0);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = new BlinkingIndicatorRestart(color, changed, defaults);
        }
    }

    /**
     * Removes value from every entry in the table. A single value equal by identity drops the
     * entry. A MultiValue loses the value through l and drops the entry if g then returns true.
     * The metadata is read as 8 control bytes per long.
     */
    public static final void removeValueFromAll(MutableScatterMap table, Object value) {
        long[] metadata = table.a;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // A group is skipped whole when this bit test equals the constant. Otherwise each
                // byte below 128 marks a used slot at index group * 8 + slot.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // For every group before lastGroup the shift gives 0, so 8 slots are scanned.
                    // For group == lastGroup, ~0 >>> 31 is 1, so 7 are scanned.
                    int slots = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = table.b[index];
                            Object stored = table.c_2[index];
                            boolean emptied;
                            if (stored instanceof MultiValue) {
                                MultiValue multiValue = (MultiValue) stored;
                                multiValue.l(value);
                                emptied = multiValue.g();
                            } else {
                                // The comparison uses identity rather than equals, so a distinct
                                // but equal object stays in the table.
                                emptied = stored == value;
                            }
                            if (emptied) {
                                table.k(index);
                            }
                        }
                        word >>= 8;
                    }
                    // Fewer than 8 slots happen only in the last group, so the scan ends after it.
                    if (slots != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }

    /**
     * Draws a clickable label clipped to RoundedShapes.a(8). It has a 1.0 BorderElement whose
     * colour is ColorValue.b with 0.18 of ColorValue.d, a fill of ColorValue.b with 0.06 and
     * padding 11 and 7. The text is size 14, and its colour is ColorValue.b with 1.0 when enabled
     * and 0.55 otherwise.
     */
    public static final void drawChip(String text, boolean enabled, Function0 onClick, Composer composer, int changed, int defaults) {
        composer.W(876019567);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults sets enabled's dirty bits to 0x30, and enabled then becomes true
        // whatever was passed. drawLanguagePicker and the A- and A+ chips call with defaults 2, so
        // they always use the 1.0 colour.
        int enabledDefault = defaults & 2;
        int dirtyAll;
        if (enabledDefault != 0) {
            dirtyAll = dirty | 0x30;
        } else {
            dirtyAll = dirty | (composer.g(enabled) ? 32 : 16);
        }
        // 0x93 masks bits 0, 1, 4 and 7. The body is skipped only when bit 0 is clear and bits 1,
        // 4 and 7 are set, which makes the masked value 146 (0x92).
        if (composer.N(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            long textColor = ColorValue.b(enabled ? 1.0f : 0.55f, AppPalette.c);
            FontWeightValue weight = FontWeightValue.j;
            long fontSize = toPackedInt(14);
            RoundedShape shape = RoundedShapes.a(8.0f);
            Modifier clipped = ScrollAndClip.e(EmptyModifier.a, shape);
            long baseColor = ColorValue.d;
            long borderColor = ColorValue.b(0.18f, baseColor);
            RoundedShape borderShape = RoundedShapes.a(8.0f);
            SolidFill borderFill = new SolidFill(borderColor);
            // onClick is attached through ModifierUtils.i on the filled and bordered modifier, and
            // dirtyAll & 0xe forwards text's two dirty bits to TextFunctions.b.
            TextFunctions.b(text,
                    ComposeBasics.P(ModifierUtils.i(ComposeExtras.J(clipped.c(new BorderElement(1.0f, borderFill, borderShape)),
                            ColorValue.b(0.06f, baseColor), Shapes.D), false, null, onClick, 15), 11.0f, 7.0f),
                    textColor, fontSize, null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirtyAll & 0xe | 0x186000, 0, 262056);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = new ChipRestart(text, enabled, onClick, changed, defaults);
        }
    }

    /**
     * Runs a directional search among the attached focus targets directly below node. It
     * repeatedly takes the best candidate for focusedRect. A candidate whose O0().a is true goes
     * to onFound, whose result is returned. Otherwise that candidate's subtree is searched with
     * searchFocusFromOwner, and on failure the candidate is removed with j and the next best is
     * tried.
     */
    public static final boolean searchFocusedDescendants(int direction, FocusSearch onFound, FocusNode node, Frame focusedRect) {
        SlotArray candidates = new SlotArray(new FocusNode[16]);
        if (!node.f.s) {
            NodeChecks.b("visitChildren called on an unattached node");
        }
        SlotArray stack = new SlotArray(new ModifierNode[16]);
        ModifierNode self = node.f;
        ModifierNode firstChild = self.k;
        if (firstChild == null) {
            Nodes.i(stack, self);
        } else {
            stack.b(firstChild);
        }
        // Collect attached focus targets (node kind mask 0x400) directly below this node.
        while (true) {
            int size = stack.h;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNode current = (ModifierNode) stack.k(size);
            if ((current.i & 0x400) == 0) {
                Nodes.i(stack, current);
                continue;
            }
            for (; current != null; current = current.k) {
                if ((current.h & 0x400) != 0) {
                    SlotArray pending = null;
                    while (current != null) {
                        if (current instanceof FocusNode) {
                            ModifierNode focusChild = (FocusNode) current;
                            // Only nodes with s set are added. Unlike collectFocusCandidates, this
                            // walk does not descend into non-focusable targets; that happens later
                            // through searchFocusFromOwner.
                            if (focusChild.s) {
                                candidates.b(focusChild);
                            }
                        } else if ((current.h & 0x400) != 0 && current instanceof ModifierNodeBase) {
                            ModifierNode delegate = ((ModifierNodeBase) current).u;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.k) {
                                if ((delegate.h & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (pending == null) {
                                            pending = new SlotArray(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            pending.b(current);
                                            current = null;
                                        }
                                        pending.b(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = Nodes.N(pending);
                    }
                    break;
                }
            }
        }
        // Each failed candidate is removed, so the loop runs at most once per collected node. It
        // ends with false once no candidate is left or none lies in the direction.
        while (candidates.h != 0) {
            FocusNode next = findNextFocusCandidate(candidates, focusedRect, direction);
            if (next == null) {
                break;
            }
            if (next.O0().a) {
                return (Boolean) onFound.invoke(next);
            }
            if (searchFocusFromOwner(direction, onFound, next, focusedRect)) {
                return true;
            }
            candidates.j(next);
        }
        return false;
    }

    /**
     * Puts the float bits in the upper 32 bits and the flags in bits 0 and 1. 1.0f with first true
     * and second false gives 0x3F80000000000001.
     */
    public static final long packFloatWithFlags(float value, boolean first, boolean second) {
        return ((first ? 1L : 0L) | (second ? 2L : 0L)) & 0xffffffffL | (long) Float.floatToRawIntBits(value) << 32;
    }

    /**
     * Runs a one-dimensional step among the children of a parent whose R0 is ActiveParent. It
     * gathers and sorts the children with ChildOrder.b and moves past focused in the chosen order.
     * Direction 1 tries later children with dispatchFocusSearch, and direction 2 tries earlier
     * children, nearest first, with searchFocusInNode. Any other parent state or direction goes to
     * ErrorReporter.p and gives false.
     */
    public static final boolean searchFocusSiblings(FocusNode parent, FocusNode focused, int direction, FocusSearch onFound) {
        if (parent.R0() == FocusEvent.ActiveParent) {
            Object[] children = new FocusNode[16];
            if (!parent.f.s) {
                NodeChecks.b("visitChildren called on an unattached node");
            }
            SlotArray stack = new SlotArray(new ModifierNode[16]);
            ModifierNode self = parent.f;
            ModifierNode firstChild = self.k;
            if (firstChild == null) {
                Nodes.i(stack, self);
            } else {
                stack.b(firstChild);
            }
            int count = 0;
            ModifierNode focusAncestor;
            // Collect the nearest focus targets (node kind mask 0x400) below the parent.
            while (true) {
                int size = stack.h;
                focusAncestor = null;
                if (size == 0) {
                    break;
                }
                size--;
                ModifierNode current = (ModifierNode) stack.k(size);
                if ((current.i & 0x400) == 0) {
                    Nodes.i(stack, current);
                    continue;
                }
                for (; current != null; current = current.k) {
                    if ((current.h & 0x400) != 0) {
                        SlotArray pending = null;
                        while (current != null) {
                            if (current instanceof FocusNode) {
                                FocusNode focusChild = (FocusNode) current;
                                int newCount = count + 1;
                                // Same growth rule as in searchChildrenBackward: max(newCount,
                                // twice the length).
                                if (children.length < newCount) {
                                    int length = children.length;
                                    Object[] grown = new Object[Math.max(newCount, length * 2)];
                                    System.arraycopy(children, 0, grown, 0, length);
                                    children = grown;
                                }
                                children[count] = focusChild;
                                count = newCount;
                            } else if ((current.h & 0x400) != 0 && current instanceof ModifierNodeBase) {
                                ModifierNode delegate = ((ModifierNodeBase) current).u;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.k) {
                                    if ((delegate.h & 0x400) != 0) {
                                        if (++matches == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new SlotArray(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                pending.b(current);
                                                current = null;
                                            }
                                            pending.b(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = Nodes.N(pending);
                        }
                        break;
                    }
                }
            }
            Arrays.sort(children, 0, count, ChildOrder.b);
            if (direction != 1) {
                if (direction != 2) {
                    ErrorReporter.p("This function should only be used for 1-D focus search");
                    return false;
                }
                // until(0, count) spans 0..count-1. When count is 0, first exceeds last and the
                // loop is skipped.
                IntRange range = RangesKt.until(0, count);
                int first = range.getFirst();
                int last = range.getLast();
                if (first <= last) {
                    // passedFocused is set after the candidate check of the same pass, so focused
                    // itself is never offered. With children A, B, C and focused B, direction 2
                    // tries only A and direction 1 tries only C.
                    boolean passedFocused = false;
                    while (true) {
                        if (passedFocused) {
                            FocusNode candidate = (FocusNode) children[last];
                            if (FocusUtils.A(candidate) && searchFocusInNode(candidate, onFound)) {
                                return true;
                            }
                        }
                        if (Intrinsics.areEqual(children[last], focused)) {
                            passedFocused = true;
                        }
                        if (last == first) {
                            break;
                        }
                        last--;
                    }
                }
            } else {
                IntRange range = RangesKt.until(0, count);
                int first = range.getFirst();
                int last = range.getLast();
                if (first <= last) {
                    boolean passedFocused = false;
                    while (true) {
                        if (passedFocused) {
                            FocusNode candidate = (FocusNode) children[first];
                            if (FocusUtils.A(candidate) && dispatchFocusSearch(candidate, onFound)) {
                                return true;
                            }
                        }
                        if (Intrinsics.areEqual(children[first], focused)) {
                            passedFocused = true;
                        }
                        if (first == last) {
                            break;
                        }
                        first++;
                    }
                }
            }
            // When the backward pass finds nothing, direction 2 may settle on parent. parent goes
            // to onFound only if its O0().a is true and a FocusNode exists among its ancestors.
            // Direction 1 never reaches this point.
            if (direction != 1 && parent.O0().a) {
                if (!parent.f.s) {
                    NodeChecks.b("visitAncestors called on an unattached node");
                }
                // The ancestor walk starts at parent.f.j and steps through j inside each layout
                // node. When it moves to the next layout node from u(), it continues from field e
                // of that node's chain J, or stops with null.
                ModifierNode ancestor = parent.f.j;
                LayoutTreeNode layoutNode = Nodes.R(parent);
                // Look for a focus target among the ancestors.
                ancestors: while (layoutNode != null) {
                    // A layout node whose chain head has no 0x400 in i is stepped over without
                    // scanning its nodes.
                    if ((layoutNode.J.f.i & 0x400) != 0) {
                        for (; ancestor != null; ancestor = ancestor.j) {
                            if ((ancestor.h & 0x400) != 0) {
                                ModifierNode current = ancestor;
                                SlotArray pending = null;
                                while (current != null) {
                                    // The first FocusNode found ends the whole walk through the
                                    // labeled break. Delegating nodes are opened up the same way
                                    // as in the child walks.
                                    if (current instanceof FocusNode) {
                                        focusAncestor = current;
                                        break ancestors;
                                    }
                                    if ((current.h & 0x400) != 0 && current instanceof ModifierNodeBase) {
                                        ModifierNode delegate = ((ModifierNodeBase) current).u;
                                        int matches = 0;
                                        for (; delegate != null; delegate = delegate.k) {
                                            if ((delegate.h & 0x400) != 0) {
                                                if (++matches == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (pending == null) {
                                                        pending = new SlotArray(new ModifierNode[16]);
                                                    }
                                                    if (current != null) {
                                                        pending.b(current);
                                                        current = null;
                                                    }
                                                    pending.b(delegate);
                                                }
                                            }
                                        }
                                        if (matches == 1) {
                                            continue;
                                        }
                                    }
                                    current = Nodes.N(pending);
                                }
                            }
                        }
                    }
                    layoutNode = layoutNode.u();
                    if (layoutNode != null) {
                        NodeChainHolder chain = layoutNode.J;
                        if (chain != null) {
                            ancestor = chain.e;
                            continue;
                        }
                    }
                    ancestor = null;
                }
                // With no focus ancestor, the result is false and onFound is not called.
                if (focusAncestor == null) {
                    return false;
                }
                return (Boolean) onFound.invoke(parent);
            }
            return false;
        }
        ErrorReporter.p("This function should only be used within a parent that has focus.");
        return false;
    }

    /**
     * Draws a full-width column with 80 passed as top padding. It holds the equalizer bars, a 16
     * spacer and then a message at size 17 with TextAlignValue(3).
     */
    public static final void drawListeningStatus(boolean canSpeak, String message, Composer composer, int changed) {
        composer.W(103757158);
        // canSpeak uses bits 4/2 and message uses 32/16. The body is skipped only when dirty &
        // 0x13 equals 18, meaning bit 0 is clear and bits 1 and 4 are set.
        int dirty = changed | (composer.g(canSpeak) ? 4 : 2) | (composer.f(message) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            EmptyModifier root = EmptyModifier.a;
            Modifier padded = ComposeBasics.R(SizeModifiers.d(root, 1.0f), 0.0f, 80.0f, 0.0f, 13);
            HorizontalAlign alignment = ComposeConstants.t;
            ColumnPolicy policy = ColumnFunctions.a(ModifierUtils.topArrangement, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            LocalValues locals = composer.l();
            Modifier materialized = ComposeExtras.b0(composer, padded);
            UiNodeFactory.companion.getClass();
            // Every drawing function here opens a layout node with the same sequence: Y, then k
            // when S is true and i0 otherwise, then updateNodeValue for the policy under C, the
            // locals under B and the key hash under D, then recordEmptyGroup, then the modifier
            // under A. Each copy below keeps this order.
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            updateNodeValue(ComposeConstants.C, composer, policy);
            updateNodeValue(ComposeConstants.B, composer, locals);
            Integer keyHashBoxed = keyHash;
            updateNodeValue(ComposeConstants.D, composer, keyHashBoxed);
            recordEmptyGroup(composer);
            updateNodeValue(ComposeConstants.A, composer, materialized);
            drawEqualizer(0, composer);
            SpacerFunctions.e(composer, SizeModifiers.e(root, 16.0f));
            // A non-null message is shown as given. With null, canSpeak chooses between the prompt
            // to start listening and the waiting text.
            TextFunctions.b(message == null
                    ? canSpeak ? "Press Start listening and speak. Everyone with the link follows here."
                    : "Waiting for someone to speak\u2026" : message, null,
                    ((ThemeColors) composer.j(ThemeLocals.a)).s, toPackedInt(17), null, null, 0L,
                    new TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 24576, 0, 261098);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = new ListeningStatusRestart(canSpeak, message, changed, (byte) 3);
        }
    }

    /**
     * Stores value for a layout node through setter. When S is false and K() already returns an
     * equal value, nothing is done, so an unchanged policy or modifier costs no call. Otherwise
     * value goes to f0 and then to b with setter.
     */
    public static final void updateNodeValue(SuspendAction setter, Composer composer, Object value) {
        if (!composer.S && Intrinsics.areEqual(composer.K(), value)) {
            return;
        }
        composer.f0(value);
        composer.b(setter, value);
    }

    /**
     * Draws a row 46 high with 5 between items, holding seven bars of width 6 with
     * RoundedShapes.a(3). Each bar's value comes from UiHelpers.d between 0.15 and 0.9 and goes to
     * SizeModifiers.b.
     */
    public static final void drawEqualizer(int changed, Composer composer) {
        composer.W(-1073971786);
        // N's second argument here is changed != 0, since this function has no parameters besides
        // changed.
        if (composer.N(changed & 1, changed != 0)) {
            InfiniteAnimation transition = UiHelpers.K("eq", composer, 0);
            SpacedArrangement arrangement = new SpacedArrangement(5.0f, new ErrorReporter((byte) 1));
            VerticalAlign alignment = ComposeConstants.q;
            Modifier height = SizeModifiers.e(EmptyModifier.a, 46.0f);
            RowPolicy policy = RowFunctions.a(arrangement, alignment, composer, 54);
            int keyHash = Long.hashCode(composer.T);
            LocalValues locals = composer.l();
            Modifier materialized = ComposeExtras.b0(composer, height);
            UiNodeFactory.companion.getClass();
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            updateNodeValue(ComposeConstants.C, composer, policy);
            updateNodeValue(ComposeConstants.B, composer, locals);
            Integer keyHashBoxed = keyHash;
            updateNodeValue(ComposeConstants.D, composer, keyHashBoxed);
            recordEmptyGroup(composer);
            updateNodeValue(ComposeConstants.A, composer, materialized);
            composer.V(-1035435279);
            int bar = 0;
            // Seven bars, each pulsing with a slightly longer period.
            while (bar < 7) {
                // z receives bar * 90 + 500, giving 500, 590, 680 and so on up to 1040 for bar 6,
                // so the seven bars have different periods. Each repeats with RepeatStyle.Reverse.
                RepeatableSpec spec = UiFunctions.o(UiFunctions.z(bar * 90 + 500, null, 6), RepeatStyle.Reverse, 4);
                // StringConcat.j builds the labels b0 through b6, one per bar under the shared
                // "eq" transition.
                String label = StringConcat.j("b", bar);
                AnimatedFloat barHeight = UiHelpers.d(transition, 0.15f, 0.9f, spec, label, composer, 4536, 0);
                BoxFunctions.a(ComposeExtras.J(ScrollAndClip.e(SizeModifiers.b(SizeModifiers.l(6.0f),
                        ((Number) barHeight.h.getValue()).floatValue()), RoundedShapes.a(3.0f)),
                        ((ThemeColors) composer.j(ThemeLocals.a)).a, Shapes.D), composer, 0);
                bar++;
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = new EqualizerRestart(changed);
        }
    }

    /**
     * Publishes the text around the selection to the input method. From API 30, EditorInfoApi30.h
     * takes the whole job. Below that, up to 2048 characters around the selection are written into
     * info.extras through putSurroundingText.
     */
    public static void setInitialSurroundingText(EditorInfo info, CharSequence text) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            EditorInfoApi30.h(info, text);
            return;
        }
        // On older APIs, getClass throws NullPointerException for a null text.
        text.getClass();
        if (sdk >= 30) {
            EditorInfoApi30.h(info, text);
            return;
        }
        int initialSelStart = info.initialSelStart;
        int initialSelEnd = info.initialSelEnd;
        int start;
        // The selection is normalized so that start <= end. initialSelStart 10 with initialSelEnd
        // 4 gives start 4 and end 10.
        if (initialSelStart > initialSelEnd) {
            start = initialSelEnd;
        } else {
            start = initialSelStart;
        }
        int end;
        if (initialSelStart <= initialSelEnd) {
            end = initialSelEnd;
        } else {
            end = initialSelStart;
        }
        int length = text.length();
        // A negative start, such as an unset selection of -1, or an end beyond the text stores
        // null text with head and end 0.
        if (start >= 0 && end <= length) {
            int variation = info.inputType & 0xfff;
            // Never expose the text of password fields.
            if (variation != 129 && variation != 225 && variation != 18) {
                // A text of 2048 characters or fewer is sent whole, with the selection offsets
                // unchanged.
                if (length <= 2048) {
                    putSurroundingText(info, text, start, end);
                    return;
                }
                int selectionLength = end - start;
                int keptSelection;
                // A selection longer than 1024 is left out of the excerpt (keptSelection 0), so
                // the whole budget goes to the text on either side.
                if (selectionLength > 1024) {
                    keptSelection = 0;
                } else {
                    keptSelection = selectionLength;
                }
                int afterSelection = text.length() - end;
                int budget = 2048 - keptSelection;
                // Up to 80% of the budget may come before the selection, and the rest goes after
                // it, with room unused on one side moving to the other. For length 5000, start
                // 3000 and end 3010, the budget is 2038 and the cap before is 1630. That gives
                // trailing min(1990, 408) = 408, leading min(3000, 1630) = 1630 and from 1370.
                int trailing = Math.min(afterSelection, budget - Math.min(start, (int) (budget * 0.8)));
                int leading = Math.min(start, budget - trailing);
                int from = start - leading;
                // A low surrogate at from would be half of a pair, so the excerpt starts one
                // character later and leading shrinks by 1. The next check drops a high surrogate
                // left at the far end in the same way.
                if (Character.isLowSurrogate(text.charAt(from))) {
                    from++;
                    leading--;
                }
                if (Character.isHighSurrogate(text.charAt(end + trailing - 1))) {
                    trailing--;
                }
                int selectionEnd = leading + keptSelection;
                int total = selectionEnd + trailing;
                // With the selection kept, the excerpt is the single slice from..from+total, and
                // the selection becomes leading..selectionEnd, which is 1630..1640 in the example.
                // With it dropped, the text before and the text after are joined, and head and end
                // both equal leading.
                putSurroundingText(info, keptSelection != selectionLength
                        ? TextUtils.concat(text.subSequence(from, from + leading),
                        text.subSequence(end, trailing + end))
                        : text.subSequence(from, total + from), leading, selectionEnd);
                return;
            }
            // Password variations store null text with offsets 0, the same as an out-of-range
            // selection.
            putSurroundingText(info, null, 0, 0);
            return;
        }
        putSurroundingText(info, null, 0, 0);
    }

    /**
     * Draws one meaning segment: a divider, a header made of the first covered sentence's time and
     * the distinct speakers, the segment text in one of three states and, when showSource is set,
     * a toggle that can list the sentences the segment covers.
     */
    public static final void drawGistPart(Gist segment, List sentences, Function1 speakerName, int fontSize,
            boolean showSource, Composer composer, int changed) {
        composer.W(334479700);
        // Five parameters take two bits each, at 4/2, 32/16, 256/128, 2048/1024 and 16384/8192.
        // 0x2493 masks bit 0 and the upper bit of each pair, and the body is skipped only when the
        // masked value equals 9362 (0x2492).
        int dirty = changed | (composer.f(segment) ? 4 : 2) | (composer.f(sentences) ? 32 : 16)
                | (composer.h(speakerName) ? 256 : 128) | (composer.d(fontSize) ? 2048 : 1024)
                | (composer.g(showSource) ? 16384 : 8192);
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            // covered keeps the order of sentences, so the header time comes from the earliest
            // matching sentence in the list.
            ArrayList covered = new ArrayList<>();
            Iterator iterator = sentences.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                CaptionLine sentence = (CaptionLine) item;
                int first = segment.from;
                int last = segment.to;
                int index = sentence.id;
                // A sentence belongs to the segment when its index lies in [segment.from, segment.to],
                // both ends inclusive.
                if (first <= index && index <= last) {
                    covered.add(item);
                }
            }
            // expanded is a StateHolder made by StateFunctions.I(FALSE) only when K returns the
            // sentinel.
            Object cached = composer.K();
            EmptyOrPermissionContract empty = EmptySentinel.a;
            if (cached == empty) {
                cached = StateFunctions.I(Boolean.FALSE);
                composer.f0(cached);
            }
            StateHolder expanded = (StateHolder) cached;
            EmptyModifier root = EmptyModifier.a;
            Modifier padded = ComposeBasics.Q(SizeModifiers.d(root, 1.0f), 0.0f, 8.0f, 1);
            ColumnPolicy policy = ColumnFunctions.a(ModifierUtils.topArrangement, ComposeConstants.s, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            LocalValues locals = composer.l();
            Modifier materialized = ComposeExtras.b0(composer, padded);
            UiNodeFactory.companion.getClass();
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            updateNodeValue(ComposeConstants.C, composer, policy);
            updateNodeValue(ComposeConstants.B, composer, locals);
            Integer keyHashBoxed = keyHash;
            updateNodeValue(ComposeConstants.D, composer, keyHashBoxed);
            recordEmptyGroup(composer);
            updateNodeValue(ComposeConstants.A, composer, materialized);
            DividerFunctions.a(ComposeBasics.R(root, 0.0f, 0.0f, 0.0f, 7), 0.0f,
                    ((ThemeColors) composer.j(ThemeLocals.a)).A, composer, 6);
            CaptionLine firstSentence = (CaptionLine) CollectionsKt.firstOrNull(covered);
            // With no covered sentence, the prefix is empty and the speaker list passed on is
            // empty.
            String timePrefix = firstSentence != null ? formatDuration(firstSentence.at).concat(" \u00b7 ") : "";
            ArrayList speakerIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(covered, 10));
            int size = covered.size();
            int position = 0;
            while (position < size) {
                Object item = covered.get(position);
                position++;
                speakerIds.add(Integer.valueOf(((CaptionLine) item).speaker));
            }
            // LinkedHashSet drops repeats but keeps first-appearance order, so speakers 2, 1, 2
            // become [2, 1].
            List distinctSpeakers = CollectionsKt.toList(new LinkedHashSet<>(speakerIds));
            // speakerName's bits sit at 0x380, and exactly 256 marks it as changed, which forces a
            // new SpeakerNameFormatter.
            boolean nameFunctionChanged = (dirty & 0x380) == 256;
            Object nameFormatter = composer.K();
            if (nameFunctionChanged || nameFormatter == empty) {
                nameFormatter = new SpeakerNameFormatter(speakerName, (byte) 1);
                composer.f0(nameFormatter);
            }
            String header = timePrefix.concat(ListFunctions.k0(distinctSpeakers, null, null, null, (Function1) nameFormatter, 31));
            long headerSize = toPackedInt(12);
            LocalKey themeKey = ThemeLocals.a;
            TextFunctions.b(header, null, ((ThemeColors) composer.j(themeKey)).s, headerSize, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 24576, 0, 262122);
            // Three states. failed shows a fixed message, and an empty meaning shows an ellipsis.
            // Otherwise the meaning is shown at alpha 0.65 while segment.done is false, with line
            // height 1.32 × fontSize (24 gives 31.68).
            boolean failed = segment.failed;
            String meaning = segment.text;
            if (failed) {
                composer.V(1837160825);
                TextFunctions.b("The meaning of this part is not available.", null, ((ThemeColors) composer.j(themeKey)).w,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                composer.p(false);
            } else if (meaning.length() == 0) {
                composer.V(1117533427);
                long textSize = toPackedInt(fontSize);
                TextFunctions.b("\u2026", null, ((ThemeColors) composer.j(themeKey)).s, textSize, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 6, 0, 262122);
                composer.p(false);
            } else {
                composer.V(1117637215);
                long textSize = toPackedInt(fontSize);
                long lineHeight = packFloatPair(fontSize * 1.32f, 4294967296L);
                FontWeightValue weight = FontWeightValue.i;
                TextFunctions.b(meaning, ModifierUtils.e(root, segment.done ? 1.0f : 0.65f), 0L, textSize, null, weight, 0L,
                        null, lineHeight, 0, false, 0, 0, null, composer, 1572864, 0, 260012);
                composer.p(false);
            }
            // The toggle appears only when showSource is set and at least one sentence is covered.
            // Its click action is a StateClickAction over expanded, created once.
            if (showSource && !covered.isEmpty()) {
                composer.V(1117857160);
                String toggleLabel = ((Boolean) expanded.getValue()).booleanValue()
                        ? "\u25be What was said" : "\u25b8 What was said";
                long toggleSize = toPackedInt(13);
                long toggleColor = ((ThemeColors) composer.j(themeKey)).s;
                Modifier togglePadding = ComposeBasics.R(root, 0.0f, 4.0f, 0.0f, 13);
                Object toggle = composer.K();
                if (toggle == empty) {
                    toggle = new StateClickAction(expanded, (byte) 19);
                    composer.f0(toggle);
                }
                TextFunctions.b(toggleLabel, ModifierUtils.i(togglePadding, false, null, (Function0) toggle, 15), toggleColor,
                        toggleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                // Each covered sentence is shown at size 14 as its speakerName result, a colon and
                // its text.
                if ((Boolean) expanded.getValue()) {
                    composer.V(1118099022);
                    int count = covered.size();
                    for (int index = 0; index < count; index++) {
                        CaptionLine sentence = (CaptionLine) covered.get(index);
                        Object speaker = speakerName.invoke(sentence.speaker);
                        String original = sentence.text;
                        String line = speaker + ": " + original;
                        long lineSize = toPackedInt(14);
                        TextFunctions.b(line, null, ((ThemeColors) composer.j(ThemeLocals.a)).s, lineSize, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    }
                } else {
                    composer.V(1118212420);
                }
                composer.p(false);
                composer.p(false);
            } else {
                composer.V(1118222340);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = new GistPartRestart(segment, sentences, speakerName, fontSize, showSource, changed);
        }
    }

    /**
     * Writes the surrounding text and the selection offsets into info.extras under the androidx
     * EditorInfoCompat keys, creating the Bundle when it is absent. The text is copied into a
     * SpannableStringBuilder, so later edits to the caller's text do not change what was stored.
     * Null text stores null.
     */
    public static void putSurroundingText(EditorInfo info, CharSequence text, int selectionHead, int selectionEnd) {
        if (info.extras == null) {
            info.extras = new Bundle();
        }
        SpannableStringBuilder builder = text != null ? new SpannableStringBuilder(text) : null;
        info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    /**
     * Draws the host panel. It observes ListenService.listeningState and client.level, sets up an
     * activity-result launcher and draws HostPanelContent on a surface with 12 passed as elevation
     * or shape size. A rename dialog appears while editingSpeaker is non-null, and a confirm
     * dialog while showDialog is true.
     */
    public static final void drawSpeechScreen(LiveCaptionClient client, List sentences, Map speakerNames, List languages,
            Composer composer, int changed) {
        composer.W(-151332179);
        int dirty = changed | (composer.h(client) ? 4 : 2) | (composer.f(sentences) ? 32 : 16)
                | (composer.f(speakerNames) ? 256 : 128) | (composer.f(languages) ? 2048 : 1024);
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            LocalKey contextKey = AndroidLocals.b;
            Context context = (Context) composer.j(contextKey);
            ListenService.Companion.getClass();
            StateHolder listeningState = observeState(ListenService.listeningState, composer);
            StateHolder levelState = observeState(client.level, composer);
            Object cached = composer.K();
            EmptyOrPermissionContract empty = EmptySentinel.a;
            if (cached == empty) {
                cached = StateFunctions.I(null);
                composer.f0(cached);
            }
            StateHolder editingSpeaker = (StateHolder) cached;
            Object cachedDialog = composer.K();
            if (cachedDialog == empty) {
                cachedDialog = StateFunctions.I(Boolean.FALSE);
                composer.f0(cachedDialog);
            }
            StateHolder showDialog = (StateHolder) cachedDialog;
            // A new EmptyOrPermissionContract is created on every pass; the register and effect
            // checks below compare it through h and f.
            EmptyOrPermissionContract contract = new EmptyOrPermissionContract((byte) 15);
            // onResult is rebuilt only when context changes. The holder returned for it by
            // StateFunctions.Q goes to the register function.
            boolean contextChanged = composer.h(context);
            Object cachedResult = composer.K();
            if (contextChanged || cachedResult == empty) {
                cachedResult = new RoomUiCallback(context, (byte) 7);
                composer.f0(cachedResult);
            }
            Function1 onResult = (Function1) cachedResult;
            StateFunctions.Q(contract, composer);
            StateHolder latestOnResult = StateFunctions.Q(onResult, composer);
            Object[] inputs = new Object[0];
            Object keyFactory = composer.K();
            if (keyFactory == empty) {
                keyFactory = new RandomKeyFactory((byte) 1);
                composer.f0(keyFactory);
            }
            // key comes from FocusUtils.L with an empty input array and a RandomKeyFactory created
            // once.
            String key = (String) FocusUtils.L(inputs, (Function0) keyFactory, composer);
            ResultRegistryOwner owner = (ResultRegistryOwner) composer.j(ResultRegistryLocals.a);
            if (owner == null) {
                composer.V(1213380307);
                Context current = (Context) composer.j(contextKey);
                // Walk the context wrappers until a registry owner is found.
                while (true) {
                    // Steps through ContextWrapper base contexts until one implements
                    // ResultRegistryOwner. Reaching a context that is not a ContextWrapper ends
                    // the walk with null.
                    if (current instanceof ContextWrapper) {
                        if (!(current instanceof ResultRegistryOwner)) {
                            current = ((ContextWrapper) current).getBaseContext();
                            continue;
                        }
                    } else {
                        current = null;
                    }
                    owner = (ResultRegistryOwner) current;
                    break;
                }
            } else {
                composer.V(1213379439);
            }
            composer.p(false);
            // With no owner, the message goes to ErrorReporter.p and the function returns at once.
            if (owner == null) {
                ErrorReporter.p("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
                return;
            }
            // The owner is cast to HostActivity to read m, so an owner of any other type throws
            // ClassCastException.
            ResultRegistry registry = ((HostActivity) owner).m;
            Object cachedHolder = composer.K();
            if (cachedHolder == empty) {
                cachedHolder = new LauncherHolder();
                composer.f0(cachedHolder);
            }
            LauncherHolder holder = (LauncherHolder) cachedHolder;
            Object cachedLauncher = composer.K();
            if (cachedLauncher == empty) {
                cachedLauncher = new ManagedLauncher(holder);
                composer.f0(cachedLauncher);
            }
            ManagedLauncher launcher = (ManagedLauncher) cachedLauncher;
            // The register function is rebuilt when holder, registry, key, contract or
            // latestOnResult differ. The DisposableEntry wrapping it is checked only against
            // registry, key and contract.
            boolean registerChanged = composer.h(holder) | composer.h(registry) | composer.f(key)
                    | composer.h(contract) | composer.f(latestOnResult);
            Object cachedRegister = composer.K();
            if (registerChanged || cachedRegister == empty) {
                cachedRegister = new LauncherRegisterEffect(holder, registry, key, contract, latestOnResult, (byte) 0);
                composer.f0(cachedRegister);
            }
            Function1 register = (Function1) cachedRegister;
            boolean registryChanged = composer.f(registry);
            boolean keyChanged = composer.f(key) | registryChanged;
            boolean effectChanged = composer.f(contract) | keyChanged;
            Object cachedEffect = composer.K();
            if (effectChanged || cachedEffect == empty) {
                cachedEffect = new DisposableEntry(register);
                composer.f0(cachedEffect);
            }
            DisposableEntry effect = (DisposableEntry) cachedEffect;
            SurfaceFunctions.a(null, null, ((ThemeColors) composer.j(ThemeLocals.a)).p, 12.0f,
                    CoreFunctions.H(1261852466, new HostPanelContent(client, languages, sentences, listeningState, context, launcher,
                            levelState, speakerNames, editingSpeaker, showDialog), composer), composer,
                    12779520, 91);
            // editingSpeaker holds the id of the speaker being renamed, or null when no rename
            // dialog is drawn.
            Number speakerId = (Integer) editingSpeaker.getValue();
            if (speakerId == null) {
                composer.V(1382140038);
                composer.p(false);
            } else {
                composer.V(1382140039);
                int id = speakerId.intValue();
                boolean idChanged = composer.d(id);
                Object cachedName = composer.K();
                // The name state starts from speakerNames or from an empty string, and is rebuilt
                // whenever id differs, so another speaker starts from its own name.
                if (idChanged || cachedName == empty) {
                    String name = (String) speakerNames.get(id);
                    cachedName = StateFunctions.I(name == null ? "" : name);
                    composer.f0(cachedName);
                }
                StateHolder nameState = (StateHolder) cachedName;
                Object dismiss = composer.K();
                if (dismiss == empty) {
                    dismiss = new StateClickAction(editingSpeaker, (byte) 8);
                    composer.f0(dismiss);
                }
                ComposeExtras.A((Function0) dismiss, CoreFunctions.H(1657346539, new SaveButtonOrItemRestart(client, id, nameState, editingSpeaker), composer),
                        null, CoreFunctions.H(2043208941, new DialogCancelButton(editingSpeaker, (byte) 2), composer),
                        CoreFunctions.H(-1865895953, new RenameDialogTitle(id, (byte) 0), composer),
                        CoreFunctions.H(-1672964752, new SpeakerNameField(nameState, id, (byte) 1), composer), null, 0L, 0L, 0L, 0L,
                        null, composer, 1772598);
                composer.p(false);
            }
            // The end-room dialog is drawn only while showDialog is true; its dismiss is a
            // StateClickAction over showDialog, created once.
            if ((Boolean) showDialog.getValue()) {
                composer.V(598790816);
                Object dismiss = composer.K();
                if (dismiss == empty) {
                    dismiss = new StateClickAction(showDialog, (byte) 9);
                    composer.f0(dismiss);
                }
                ComposeExtras.A((Function0) dismiss, CoreFunctions.H(1237394362, new EndRoomConfirmButton(context, client, showDialog, (byte) 4), composer),
                        null, CoreFunctions.H(198809788, new DialogCancelButton(showDialog, (byte) 3), composer), ModifierUtils.k,
                        ModifierUtils.l, null, 0L, 0L, 0L, 0L, null, composer, 1772598);
                composer.p(false);
            } else {
                composer.V(1383064149);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = new SpeechScreenRestart(client, sentences, speakerNames, languages, changed);
        }
    }

    /**
     * Collects source into a state seeded with initialValue and returns that state together with
     * its job. The start mode is DEFAULT when started equals SharingStarted.Eagerly and UNDISPATCHED
     * otherwise.
     */
    public static final ReadonlyFlow startCoroutine(Flow source, CoroutineScope scope, SharingStarted started,
            Float initialValue) {
        SharingStarted.Companion.getClass();
        BufferOverflow defaults = BufferOverflow.SUSPEND;
        ContextPair config = new ContextPair(source, EmptyCoroutineContext.INSTANCE, (byte) 29);
        MutableFlowState state = CoreFunctions.b(initialValue);
        CoroutineContext context = (CoroutineContext) config.h;
        Flow upstream = (Flow) config.g;
        CoroutineStart mode;
        // Eagerly starts with DEFAULT. Any other SharingStarted starts with UNDISPATCHED, so the
        // collector begins in the caller's thread until it first suspends.
        if (started.equals(SharingStarted.Companion.getEagerly())) {
            mode = CoroutineStart.DEFAULT;
        } else {
            mode = CoroutineStart.UNDISPATCHED;
        }
        StateInCollector block = new StateInCollector(started, upstream, state, initialValue, null);
        // The scope's context is combined through Nodes.E with the empty context taken from
        // config.
        CoroutineContext combined = Nodes.E(scope.getCoroutineContext(), context, true);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Dispatchers.Default is added only when the combined context is not already it and has no
        // ContinuationInterceptor.
        if (combined != dispatcher && combined.get(ContinuationInterceptor.Key) == null) {
            combined = combined.plus(dispatcher);
        }
        StandaloneJob job;
        if (mode == CoroutineStart.LAZY) {
            job = new LazyJob(combined, block);
        } else {
            job = new StandaloneJob(combined, true);
        }
        // h0 receives the start mode, the job and the collector block; the state and the job are
        // returned together.
        job.h0(mode, job, block);
        return new ReadonlyFlow(state, job);
    }

    /**
     * Shows the target language as a chip and as a menu of languages. The label is the nativeName
     * of the first Lang whose code equals selected. When there is no match, or the name is null,
     * it is selected in upper case, so de gives DE.
     */
    public static final void drawLanguagePicker(List languages, String selected, Function1 onSelect, Composer composer, int changed) {
        composer.W(-717984906);
        int dirty = changed | (composer.f(languages) ? 4 : 2) | (composer.f(selected) ? 32 : 16)
                | (composer.h(onSelect) ? 256 : 128);
        // languages, selected and onSelect take bits 4/2, 32/16 and 256/128. The body is skipped
        // only when dirty & 0x93 equals 146.
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            Object cached = composer.K();
            EmptyOrPermissionContract empty = EmptySentinel.a;
            if (cached == empty) {
                cached = StateFunctions.I(Boolean.FALSE);
                composer.f0(cached);
            }
            StateHolder expanded = (StateHolder) cached;
            BoxPolicy policy = BoxFunctions.c(ComposeConstants.g, false);
            int keyHash = Long.hashCode(composer.T);
            LocalValues locals = composer.l();
            Modifier materialized = ComposeExtras.b0(composer, EmptyModifier.a);
            UiNodeFactory.companion.getClass();
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            updateNodeValue(ComposeConstants.C, composer, policy);
            updateNodeValue(ComposeConstants.B, composer, locals);
            Integer keyHashBoxed = keyHash;
            updateNodeValue(ComposeConstants.D, composer, keyHashBoxed);
            recordEmptyGroup(composer);
            updateNodeValue(ComposeConstants.A, composer, materialized);
            Iterator iterator = languages.iterator();
            Object match;
            // The do-while stops at the first equal code; running out of items leaves match null.
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Intrinsics.areEqual(((Lang) match).code, selected));
            Lang lang = (Lang) match;
            String label;
            if (lang == null || (label = lang.nativeName) == null) {
                label = selected.toUpperCase(Locale.ROOT);
                label.getClass();
            }
            String chipText = StringConcat.l("\u6587A  ", label, " \u25be");
            Object open = composer.K();
            if (open == empty) {
                open = new StateClickAction(expanded, (byte) 10);
                composer.f0(open);
            }
            // changed 384 with defaults 2 means drawChip ignores the false passed here and treats
            // the chip as enabled.
            drawChip(chipText, false, (Function0) open, composer, 384, 2);
            boolean isExpanded = (Boolean) expanded.getValue();
            Object dismiss = composer.K();
            if (dismiss == empty) {
                dismiss = new StateClickAction(expanded, (byte) 11);
                composer.f0(dismiss);
            }
            // The menu's dismiss is a separate StateClickAction, tag 11, over the same expanded
            // state. LanguageMenuContent receives languages, onSelect and expanded.
            MenuFunctions.a(isExpanded, (Function0) dismiss, null, 0L, null, null, null, 0L, 0.0f,
                    CoreFunctions.H(876814635, new LanguageMenuContent(languages, onSelect, expanded), composer), composer, 48);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = new PickerRestart(languages, selected, onSelect, changed, (byte) 1);
        }
    }

    public static final Rect toAndroidRect(IntBounds bounds) {
        return new Rect(bounds.a, bounds.b, bounds.c, bounds.d);
    }

    /**
     * Runs content with two ProvidedValue entries: color as ContentColorLocal.a, and the current
     * style from TextFunctions.a combined with style through d.
     */
    public static final void drawTintedContent(long color, TextStyleValue style, SuspendAction content, Composer composer,
            int changed) {
        composer.W(-684938728);
        int dirty = (composer.e(color) ? 4 : 2) | changed | (composer.f(style) ? 32 : 16);
        // content's bits 256/128 are computed only when bits 0x180 of changed are both clear.
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(content) ? 256 : 128;
        }
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            ProvidedValue[] provided = new ProvidedValue[2];
            LocalKey styleKey = TextFunctions.a;
            TextStyleValue merged = ((TextStyleValue) composer.j(styleKey)).d(style);
            provided[0] = ContentColorLocal.a.a(new ColorValue(color));
            provided[1] = styleKey.a(merged);
            // dirty >> 3 & 0x70 moves content's bits into position for UiFunctions.d, ORed with 8.
            UiFunctions.d(provided, content, composer, dirty >> 3 & 0x70 | 8);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = new TintedContentRestart(color, style, content, changed, (byte) 0);
        }
    }

    /**
     * Copies a, b, c and d into left, top, right and bottom; fromAndroidRectF below reverses this.
     */
    public static final RectF toAndroidRectF(Frame rect) {
        return new RectF(rect.a, rect.b, rect.c, rect.d);
    }

    /**
     * Draws the room screen for client: a top bar with back button, logo, title and status line, a
     * toolbar of language, style, original and size chips, and the caption list. The host panel
     * follows when hostMode is true. It also sets up the keep-screen-on, back, connect,
     * language-loading and scroll-to-end actions.
     */
    public static final void drawRoomScreen(LiveCaptionClient client, Composer composer, int changed) {
        String roomId = client.channelId;
        composer.W(2122862102);
        int dirty = changed | (composer.h(client) ? 4 : 2);
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.j(AndroidLocals.b);
            View view = (View) composer.j(AndroidLocals.f);
            boolean viewChanged = composer.h(view);
            Object cached = composer.K();
            EmptyOrPermissionContract empty = EmptySentinel.a;
            if (viewChanged || cached == empty) {
                cached = new RoomUiCallback(view, (byte) 6);
                composer.f0(cached);
            }
            // keepScreenOn is rebuilt when view differs and is passed with Unit to
            // ComposeBasics.g.
            Function1 keepScreenOn = (Function1) cached;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            ComposeBasics.g(unit, keepScreenOn, composer);
            Object back = composer.K();
            if (back == empty) {
                back = new LeaveRoomAction((byte) 14);
                composer.f0(back);
            }
            // A LeaveRoomAction created once goes to UiFunctions.a with false as the first
            // argument.
            UiFunctions.a(false, (Function0) back, composer, 48);
            int clientDirty = dirty & 0xe;
            // connectChanged is true when clientDirty is 4, when bit 8 is set and h(client) is
            // true, or when h(context) is true.
            boolean connectChanged = (clientDirty == 4 || (dirty & 8) != 0 && composer.h(client)) | composer.h(context);
            Object connect = composer.K();
            if (connectChanged || connect == empty) {
                connect = new RoomConnectEffect(client, context, null, (byte) 18);
                composer.f0(connect);
            }
            SuspendAction connectAction = (SuspendAction) connect;
            LiveCaptionClientCompanion companion = LiveCaptionClient.Companion;
            // 8 | clientDirty becomes the changed value for drawSpeechScreen, giving it client's
            // bits in the same 4/2 position.
            int clientChangedFlags = 8 | clientDirty;
            ComposeBasics.j(connectAction, composer, client);
            StateView titleState = observeState(client.title, composer);
            StateHolder hostState = observeState(client.hostMode, composer);
            StateView listeningState = observeState(client.listening, composer);
            StateView screenCountState = observeState(client.viewers, composer);
            StateView connectedState = observeState(client.busy, composer);
            StateHolder endedState = observeState(client.endedText, composer);
            StateHolder sentencesState = observeState(client.lines, composer);
            StateHolder gistsState = observeState(client.gists, composer);
            StateView speakerNamesState = observeState(client.names, composer);
            StateHolder partialState = observeState(client.draft, composer);
            StateView spokenLanguageState = observeState(client.spokenLanguage, composer);
            StateView detectedLanguageState = observeState(client.heardLanguage, composer);
            Object cachedLanguages = composer.K();
            if (cachedLanguages == empty) {
                cachedLanguages = StateFunctions.I(CollectionsKt.emptyList());
                composer.f0(cachedLanguages);
            }
            StateHolder languagesState = (StateHolder) cachedLanguages;
            Object cachedTarget = composer.K();
            if (cachedTarget == empty) {
                cachedTarget = StateFunctions.I(client.language);
                composer.f0(cachedTarget);
            }
            StateHolder targetLanguageState = (StateHolder) cachedTarget;
            Object cachedStyle = composer.K();
            if (cachedStyle == empty) {
                // The display settings start from AppPrefs: style defaults to lines, orig to true
                // and size to 24. They are read only when the kept value is the sentinel.
                String style = AppPrefs.a().getString("style", "lines");
                style.getClass();
                cachedStyle = StateFunctions.I(style);
                composer.f0(cachedStyle);
            }
            StateHolder styleState = (StateHolder) cachedStyle;
            Object cachedOriginal = composer.K();
            if (cachedOriginal == empty) {
                cachedOriginal = StateFunctions.I(AppPrefs.a().getBoolean("orig", true));
                composer.f0(cachedOriginal);
            }
            StateHolder showOriginalState = (StateHolder) cachedOriginal;
            Object cachedSize = composer.K();
            if (cachedSize == empty) {
                int savedSize = AppPrefs.a().getInt("size", 24);
                cachedSize = new IntHolder(savedSize);
                composer.f0(cachedSize);
            }
            IntHolder fontSizeState = (IntHolder) cachedSize;
            // Uses the same client test as connectChanged, without the context term; it rebuilds
            // the language loader that fills languagesState and targetLanguageState.
            boolean clientChanged = clientDirty == 4 || (dirty & 8) != 0 && composer.h(client);
            Object loadLanguages = composer.K();
            if (clientChanged || loadLanguages == empty) {
                loadLanguages = new LanguageListLoader(client, languagesState, targetLanguageState, null, (byte) 6);
                composer.f0(loadLanguages);
            }
            ComposeBasics.j((SuspendAction) loadLanguages, composer, unit);
            boolean namesChanged = composer.f(speakerNamesState);
            Object cachedNameOf = composer.K();
            if (namesChanged || cachedNameOf == empty) {
                cachedNameOf = new SpeakerNameLookup(speakerNamesState, (byte) 1);
                composer.f0(cachedNameOf);
            }
            // speakerName is rebuilt when speakerNamesState differs and is shared by the list
            // content.
            Function1 speakerName = (Function1) cachedNameOf;
            Modifier fillMax = SizeModifiers.c();
            long background = ((ThemeColors) composer.j(ThemeLocals.a)).n;
            ShapeValue rectangle = Shapes.D;
            Modifier screen = ComposeExtras.J(fillMax, background, rectangle);
            VerticalArrangement topArrangement = ModifierUtils.topArrangement;
            HorizontalAlign start = ComposeConstants.s;
            ColumnPolicy screenPolicy = ColumnFunctions.a(topArrangement, start, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            LocalValues locals = composer.l();
            Modifier screenMaterialized = ComposeExtras.b0(composer, screen);
            UiNodeFactory.companion.getClass();
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            NodeSetter setPolicy = ComposeConstants.C;
            updateNodeValue(setPolicy, composer, screenPolicy);
            NodeSetter setLocals = ComposeConstants.B;
            updateNodeValue(setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = ComposeConstants.D;
            updateNodeValue(setKeyHash, composer, keyHashBoxed);
            recordEmptyGroup(composer);
            NodeSetter setModifier = ComposeConstants.A;
            updateNodeValue(setModifier, composer, screenMaterialized);
            long barColor = AppPalette.a;
            EmptyModifier root = EmptyModifier.a;
            Modifier topBar = ComposeBasics.P(UiFunctions.A(ComposeExtras.J(root, barColor, rectangle), UiFunctions.y), 12.0f, 8.0f);
            ColumnPolicy topBarPolicy = ColumnFunctions.a(topArrangement, start, composer, 0);
            int topBarHash = Long.hashCode(composer.T);
            LocalValues topBarLocals = composer.l();
            Modifier topBarMaterialized = ComposeExtras.b0(composer, topBar);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            updateNodeValue(setPolicy, composer, topBarPolicy);
            updateNodeValue(setLocals, composer, topBarLocals);
            updateNodeValue(setKeyHash, composer, topBarHash);
            recordEmptyGroup(composer);
            updateNodeValue(setModifier, composer, topBarMaterialized);
            VerticalAlign centerVertically = ComposeConstants.q;
            HorizontalArrangement startArrangement = ModifierUtils.b;
            RowPolicy titleRowPolicy = RowFunctions.a(startArrangement, centerVertically, composer, 48);
            int titleRowHash = Long.hashCode(composer.T);
            LocalValues titleRowLocals = composer.l();
            Modifier titleRowMaterialized = ComposeExtras.b0(composer, root);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            updateNodeValue(setPolicy, composer, titleRowPolicy);
            updateNodeValue(setLocals, composer, titleRowLocals);
            updateNodeValue(setKeyHash, composer, titleRowHash);
            recordEmptyGroup(composer);
            updateNodeValue(setModifier, composer, titleRowMaterialized);
            Modifier backButtonShape = ScrollAndClip.e(SizeModifiers.h(root, 36.0f), RoundedShapes.a(8.0f));
            Object backClick = composer.K();
            if (backClick == empty) {
                backClick = new LeaveRoomAction((byte) 15);
                composer.f0(backClick);
            }
            Modifier backButton = ModifierUtils.i(backButtonShape, false, null, (Function0) backClick, 15);
            BoxPolicy backPolicy = BoxFunctions.c(ComposeConstants.k, false);
            int backHash = Long.hashCode(composer.T);
            LocalValues backLocals = composer.l();
            Modifier backMaterialized = ComposeExtras.b0(composer, backButton);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            updateNodeValue(setPolicy, composer, backPolicy);
            updateNodeValue(setLocals, composer, backLocals);
            updateNodeValue(setKeyHash, composer, backHash);
            recordEmptyGroup(composer);
            updateNodeValue(setModifier, composer, backMaterialized);
            long textColor = AppPalette.c;
            TextFunctions.b("\u2190", null, textColor, toPackedInt(22), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24582, 0, 262122);
            composer.p(true);
            ImageFunctions.a(StateFunctions.L(R.drawable.logo, composer), SizeModifiers.h(root, 30.0f), null, null, 0.0f,
                    composer, 440);
            SpacerFunctions.e(composer, SizeModifiers.l(8.0f));
            WeightModifier titleWeight = new WeightModifier(1.0f, true);
            ColumnPolicy titlePolicy = ColumnFunctions.a(topArrangement, start, composer, 0);
            int titleHash = Long.hashCode(composer.T);
            LocalValues titleLocals = composer.l();
            Modifier titleMaterialized = ComposeExtras.b0(composer, titleWeight);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            updateNodeValue(setPolicy, composer, titlePolicy);
            updateNodeValue(setLocals, composer, titleLocals);
            updateNodeValue(setKeyHash, composer, titleHash);
            recordEmptyGroup(composer);
            updateNodeValue(setModifier, composer, titleMaterialized);
            String title = (String) titleState.getValue();
            // An empty title falls back to "Room " plus the channel id, for example Room 42.
            if (title.length() == 0) {
                title = "Room " + roomId;
            }
            TextFunctions.b(title, null, textColor, 0L, null, FontWeightValue.k, 0L, null, 0L, 0, false, 1, 0, null,
                    composer, 1572864, 24576, 245690);
            Object cachedLanguageName = composer.K();
            if (cachedLanguageName == empty) {
                cachedLanguageName = new RoomStateFunction(languagesState, (byte) 8);
                composer.f0(cachedLanguageName);
            }
            Function1 languageName = (Function1) cachedLanguageName;
            String spokenPart;
            // A spoken language other than auto shows its name. With auto, the heard language is
            // shown with (detected) once it is non-empty. Otherwise the spoken part is empty.
            if (!Intrinsics.areEqual((String) spokenLanguageState.getValue(), "auto")) {
                spokenPart = "Spoken: " + languageName.invoke((String) spokenLanguageState.getValue()) + " \u00b7 ";
            } else if (((String) detectedLanguageState.getValue()).length() > 0) {
                spokenPart = "Spoken: " + languageName.invoke((String) detectedLanguageState.getValue()) + " (detected) \u00b7 ";
            } else {
                spokenPart = "";
            }
            String status;
            // A non-null endedText gives Ended, and a false value from client.busy gives
            // Connecting…. Otherwise the text is Live or Not listening, then the spoken part and
            // the viewer count with screen or screens. That text goes to StringConcat.n with " · "
            // and the room id. One viewer gives 1 screen, and zero gives 0 screens.
            if (endedState.getValue() != null) {
                status = "Ended";
            } else if (!(Boolean) connectedState.getValue()) {
                status = "Connecting\u2026";
            } else {
                boolean listening = (Boolean) listeningState.getValue();
                String screensWord = "screens";
                if (listening) {
                    int screenCount = ((Number) screenCountState.getValue()).intValue();
                    String screenWord = ((Number) screenCountState.getValue()).intValue() == 1 ? "screen" : screensWord;
                    status = StringConcat.n(new StringBuilder("Live \u00b7 ").append(spokenPart).append(screenCount)
                            .append(" ").append(screenWord), " \u00b7 ", roomId);
                } else {
                    int screenCount = ((Number) screenCountState.getValue()).intValue();
                    String screenWord = ((Number) screenCountState.getValue()).intValue() == 1 ? "screen" : screensWord;
                    status = StringConcat.n(new StringBuilder("Not listening \u00b7 ").append(spokenPart)
                            .append(screenCount).append(" ").append(screenWord), " \u00b7 ", roomId);
                }
            }
            RowPolicy statusRowPolicy = RowFunctions.a(startArrangement, centerVertically, composer, 48);
            int statusRowHash = Long.hashCode(composer.T);
            LocalValues statusRowLocals = composer.l();
            Modifier statusRowMaterialized = ComposeExtras.b0(composer, root);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            updateNodeValue(setPolicy, composer, statusRowPolicy);
            updateNodeValue(setLocals, composer, statusRowLocals);
            updateNodeValue(setKeyHash, composer, statusRowHash);
            recordEmptyGroup(composer);
            updateNodeValue(setModifier, composer, statusRowMaterialized);
            // The status dot is AppPalette.e when listening and busy are both true, the
            // ComposeBasics.d colour when only busy is true, and ColorValue.c otherwise.
            BoxFunctions.a(ComposeExtras.J(ScrollAndClip.e(SizeModifiers.h(root, 8.0f), RoundedShapes.a(4.0f)),
                    ((Boolean) listeningState.getValue()).booleanValue()
                            && ((Boolean) connectedState.getValue()).booleanValue() ? AppPalette.e
                            : ((Boolean) connectedState.getValue()).booleanValue() ? ComposeBasics.d(4284463242L)
                            : ColorValue.c, rectangle), composer, 0);
            SpacerFunctions.e(composer, SizeModifiers.l(6.0f));
            long statusColor = ColorValue.b(0.7f, textColor);
            long statusSize = toPackedInt(12);
            TextFunctions.b(status, null, statusColor, statusSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 262122);
            composer.p(true);
            composer.p(true);
            composer.p(true);
            SpacerFunctions.e(composer, SizeModifiers.e(root, 8.0f));
            Modifier toolbar = ScrollAndClip.C(root, ScrollAndClip.y(composer), false);
            RowPolicy toolbarPolicy = RowFunctions.a(new SpacedArrangement(6.0f, new ErrorReporter((byte) 1)),
                    centerVertically, composer, 54);
            int toolbarHash = Long.hashCode(composer.T);
            LocalValues toolbarLocals = composer.l();
            Modifier toolbarMaterialized = ComposeExtras.b0(composer, toolbar);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            updateNodeValue(setPolicy, composer, toolbarPolicy);
            updateNodeValue(setLocals, composer, toolbarLocals);
            updateNodeValue(setKeyHash, composer, toolbarHash);
            recordEmptyGroup(composer);
            updateNodeValue(setModifier, composer, toolbarMaterialized);
            List languageList = (List) languagesState.getValue();
            String targetLanguage = (String) targetLanguageState.getValue();
            boolean pickerChanged = clientDirty == 4 || (dirty & 8) != 0 && composer.h(client);
            Object cachedPick = composer.K();
            if (pickerChanged || cachedPick == empty) {
                cachedPick = new TargetLanguagePick(client, targetLanguageState, (byte) 20);
                composer.f0(cachedPick);
            }
            drawLanguagePicker(languageList, targetLanguage, (Function1) cachedPick, composer, 0);
            List styleOptions = ArraysKt.asList(new Pair[]{new Pair("lines", "Sentences"), new Pair("gist", "Meaning")});
            String style = (String) styleState.getValue();
            Object cachedStylePick = composer.K();
            if (cachedStylePick == empty) {
                cachedStylePick = new RoomStateFunction(styleState, (byte) 9);
                composer.f0(cachedStylePick);
            }
            drawStyleSelector(styleOptions, style, (Function1) cachedStylePick, composer, 390);
            // The Original chip appears only when the target language is not orig, since drawItem
            // already shows the original text for orig.
            if (!Intrinsics.areEqual((String) targetLanguageState.getValue(), "orig")) {
                composer.V(-1261867616);
                boolean showOriginal = (Boolean) showOriginalState.getValue();
                Object toggleOriginal = composer.K();
                if (toggleOriginal == empty) {
                    toggleOriginal = new StateClickAction(showOriginalState, (byte) 20);
                    composer.f0(toggleOriginal);
                }
                drawChip("Original", showOriginal, (Function0) toggleOriginal, composer, 390, 0);
            } else {
                composer.V(-463126043);
            }
            composer.p(false);
            Object shrink = composer.K();
            if (shrink == empty) {
                shrink = new FontSizeStepAction(fontSizeState, (byte) 0);
                composer.f0(shrink);
            }
            // Both size chips pass defaults 2, so they are always enabled. FontSizeStepAction tags
            // 0 and 1 tell the two actions apart over fontSizeState.
            drawChip("A\u2212", false, (Function0) shrink, composer, 390, 2);
            Object grow = composer.K();
            if (grow == empty) {
                grow = new FontSizeStepAction(fontSizeState, (byte) 1);
                composer.f0(grow);
            }
            drawChip("A+", false, (Function0) grow, composer, 390, 2);
            composer.p(true);
            composer.p(true);
            ListScrollState listState = ListScrollStates.a(composer);
            int itemCount;
            // The item count is the number of gists plus 2 in gist style and the number of
            // sentences plus 1 otherwise. It is one of the scroll keys.
            if (Intrinsics.areEqual((String) styleState.getValue(), "gist")) {
                itemCount = ((List) gistsState.getValue()).size() + 2;
            } else {
                itemCount = ((List) sentencesState.getValue()).size() + 1;
            }
            Integer itemCountBoxed = itemCount;
            Boolean hasPartial = ((String) partialState.getValue()).length() > 0;
            CaptionLine lastSentence = (CaptionLine) CollectionsKt.lastOrNull((List) sentencesState.getValue());
            String lastTranslation = lastSentence != null ? lastSentence.translation : null;
            Gist lastGist = (Gist) CollectionsKt.lastOrNull((List) gistsState.getValue());
            // The scroll keys also include whether partial text exists, the last translation and
            // the last gist's text, so a new translation on the last line changes the keys even
            // when the count stays the same.
            Object[] scrollKeys = {itemCountBoxed, hasPartial, lastTranslation, lastGist != null ? lastGist.text : null};
            boolean scrollChanged = composer.f(listState) | composer.d(itemCount);
            Object cachedScroll = composer.K();
            if (scrollChanged || cachedScroll == empty) {
                cachedScroll = new ScrollToEndEffect(listState, itemCount, null, (byte) 1);
                composer.f0(cachedScroll);
            }
            SuspendAction scrollToEnd = (SuspendAction) cachedScroll;
            CoroutineContext effectContext = composer.getApplyCoroutineContext();
            Object[] keysCopy = Arrays.copyOf(scrollKeys, 4);
            // The key array's length is checked first, then each key. Any change creates a new
            // LaunchedEffectEntry with the current scrollToEnd action.
            boolean keysChanged = composer.d(keysCopy.length);
            for (Object scrollKey : keysCopy) {
                keysChanged |= composer.f(scrollKey);
            }
            Object cachedEffect = composer.K();
            if (keysChanged || cachedEffect == empty) {
                composer.f0(new LaunchedEffectEntry(effectContext, scrollToEnd));
            }
            WeightModifier listWeight = new WeightModifier(1.0f, true);
            BoxPolicy listPolicy = BoxFunctions.c(ComposeConstants.g, false);
            int listHash = Long.hashCode(composer.T);
            LocalValues listLocals = composer.l();
            Modifier listMaterialized = ComposeExtras.b0(composer, listWeight);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            updateNodeValue(setPolicy, composer, listPolicy);
            updateNodeValue(setLocals, composer, listLocals);
            updateNodeValue(setKeyHash, composer, listHash);
            recordEmptyGroup(composer);
            updateNodeValue(setModifier, composer, listMaterialized);
            // UiFunctions.A(root, UiFunctions.z) is added to the list modifier only when hostMode
            // is false.
            Modifier listModifier = SizeModifiers.c().c(!((Boolean) hostState.getValue()).booleanValue()
                    ? UiFunctions.A(root, UiFunctions.z) : root);
            PaddingSpec contentPadding = new PaddingSpec(16.0f, 16.0f, 16.0f, 32.0f);
            // The list content is rebuilt when the sentence, partial, host, ended or gist states
            // or speakerName differ. The style, font size, show-original and target-language
            // holders are passed without being checked.
            boolean contentChanged = composer.f(sentencesState) | composer.f(partialState) | composer.f(hostState)
                    | composer.f(endedState) | composer.f(gistsState) | composer.f(speakerName);
            Object cachedContent = composer.K();
            if (contentChanged || cachedContent == empty) {
                cachedContent = new CaptionListContent(sentencesState, partialState, hostState, endedState, styleState, gistsState,
                        speakerName, fontSizeState, showOriginalState, targetLanguageState);
                composer.f0(cachedContent);
            }
            ImageFunctions.b(listModifier, listState, contentPadding, null, null, null, false, null, (Function1) cachedContent,
                    composer, 384);
            composer.p(true);
            // In host mode, drawSpeechScreen follows the list with the current sentences, names
            // and languages.
            if ((Boolean) hostState.getValue()) {
                composer.V(-536077776);
                List sentenceList = (List) sentencesState.getValue();
                Map speakerNameMap = (Map) speakerNamesState.getValue();
                List languageValues = (List) languagesState.getValue();
                LiveCaptionClientCompanion clientCompanion = LiveCaptionClient.Companion;
                drawSpeechScreen(client, sentenceList, speakerNameMap, languageValues, composer, clientChangedFlags);
            } else {
                composer.V(561492726);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = new RoomScreenRestart(client, changed, (byte) 18);
        }
    }

    public static final Frame fromAndroidRectF(RectF rectF) {
        return new Frame(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    /**
     * Draws a bordered row with one text segment per (key, label) pair. The segment whose key
     * equals selected gets AppPalette.a text on the ComposeBasics.d background; the others get
     * AppPalette.c on ColorValue.g. For lines/Sentences and gist/Meaning with selected gist,
     * Meaning is the one marked.
     */
    public static final void drawStyleSelector(List options, String selected, Function1 onSelect, Composer composer, int changed) {
        composer.W(1243121491);
        // Only selected is checked for dirty bits; options and onSelect keep the bits they already
        // have in changed.
        int dirty = changed | (composer.f(selected) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            RoundedShape shape = RoundedShapes.a(8.0f);
            EmptyModifier root = EmptyModifier.a;
            Modifier clipped = ScrollAndClip.e(root, shape);
            long borderColor = ColorValue.b(0.18f, ColorValue.d);
            RoundedShape borderShape = RoundedShapes.a(8.0f);
            SolidFill borderFill = new SolidFill(borderColor);
            Modifier bordered = clipped.c(new BorderElement(1.0f, borderFill, borderShape));
            RowPolicy policy = RowFunctions.a(ModifierUtils.b, ComposeConstants.p, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            LocalValues locals = composer.l();
            Modifier materialized = ComposeExtras.b0(composer, bordered);
            UiNodeFactory.companion.getClass();
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            updateNodeValue(ComposeConstants.C, composer, policy);
            updateNodeValue(ComposeConstants.B, composer, locals);
            Integer keyHashBoxed = keyHash;
            updateNodeValue(ComposeConstants.D, composer, keyHashBoxed);
            recordEmptyGroup(composer);
            updateNodeValue(ComposeConstants.A, composer, materialized);
            composer.V(-723093712);
            for (Pair option : (List<Pair>) options) {
                String key = (String) option.getFirst();
                String label = (String) option.getSecond();
                long textColor;
                if (Intrinsics.areEqual(key, selected)) {
                    textColor = AppPalette.a;
                } else {
                    textColor = AppPalette.c;
                }
                FontWeightValue weight = FontWeightValue.j;
                long fontSize = toPackedInt(14);
                Modifier background = ComposeExtras.J(root, Intrinsics.areEqual(key, selected) ? ComposeBasics.d(4284463242L)
                        : ColorValue.g, Shapes.D);
                // Each segment's click is a StyleOptionClick holding onSelect and its key, rebuilt
                // when key differs.
                boolean keyChanged = composer.f(key);
                Object cached = composer.K();
                if (keyChanged || cached == EmptySentinel.a) {
                    cached = new StyleOptionClick(onSelect, key, (byte) 25);
                    composer.f0(cached);
                }
                TextFunctions.b(label, ComposeBasics.P(ModifierUtils.i(background, false, null, (Function0) cached, 15), 11.0f, 7.0f),
                        textColor, fontSize, null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                        262056);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = new PickerRestart(options, selected, onSelect, changed, (byte) 0);
        }
    }

    public static final long swapPackedFloatBits(long packed) {
        long high = Float.floatToRawIntBits((int) (packed >> 32));
        return Float.floatToRawIntBits((int) (packed & 0xffffffffL)) & 0xffffffffL | high << 32;
    }

    /**
     * Draws one caption: an optional header with a divider, the speaker's name and the time, then
     * either the original text alone or the translation with the original below it, and a 6 spacer
     * at the end.
     */
    public static final void drawItem(CaptionLine sentence, boolean showHeader, String speaker, String targetLanguage,
            boolean showOriginal, int fontSize, Composer composer, int changed) {
        String original = sentence.text;
        composer.W(-1188082578);
        // Six parameters take two bits each, from 4/2 up to 131072/65536. The body is skipped only
        // when dirty & 0x12493 equals 74898 (0x12492).
        int dirty = changed | (composer.f(sentence) ? 4 : 2) | (composer.g(showHeader) ? 32 : 16)
                | (composer.f(speaker) ? 256 : 128) | (composer.f(targetLanguage) ? 2048 : 1024)
                | (composer.g(showOriginal) ? 16384 : 8192) | (composer.d(fontSize) ? 131072 : 65536);
        if (composer.N(dirty & 1, (0x12493 & dirty) != 74898)) {
            EmptyModifier root = EmptyModifier.a;
            Modifier fillWidth = SizeModifiers.d(root, 1.0f);
            ColumnPolicy policy = ColumnFunctions.a(ModifierUtils.topArrangement, ComposeConstants.s, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            LocalValues locals = composer.l();
            Modifier materialized = ComposeExtras.b0(composer, fillWidth);
            UiNodeFactory.companion.getClass();
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            NodeSetter setPolicy = ComposeConstants.C;
            updateNodeValue(setPolicy, composer, policy);
            NodeSetter setLocals = ComposeConstants.B;
            updateNodeValue(setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = ComposeConstants.D;
            updateNodeValue(setKeyHash, composer, keyHashBoxed);
            recordEmptyGroup(composer);
            NodeSetter setModifier = ComposeConstants.A;
            updateNodeValue(setModifier, composer, materialized);
            if (showHeader) {
                composer.V(377733574);
                Modifier dividerPadding = ComposeBasics.Q(root, 0.0f, 8.0f, 1);
                LocalKey themeKey = ThemeLocals.a;
                DividerFunctions.a(dividerPadding, 0.0f, ((ThemeColors) composer.j(themeKey)).A, composer, 6);
                VerticalAlign alignment = ComposeConstants.r;
                RowPolicy headerPolicy = RowFunctions.a(ModifierUtils.b, alignment, composer, 48);
                int headerHash = Long.hashCode(composer.T);
                LocalValues headerLocals = composer.l();
                Modifier headerMaterialized = ComposeExtras.b0(composer, root);
                composer.Y();
                if (composer.S) {
                    composer.k();
                } else {
                    composer.i0();
                }
                updateNodeValue(setPolicy, composer, headerPolicy);
                updateNodeValue(setLocals, composer, headerLocals);
                updateNodeValue(setKeyHash, composer, headerHash);
                recordEmptyGroup(composer);
                updateNodeValue(setModifier, composer, headerMaterialized);
                // The speaker colour comes from AppPalette.b with the sentence's speaker id. The
                // name's dirty bits are shifted down by 6 to reach the text call.
                long speakerColor = AppPalette.b(sentence.speaker, composer);
                FontWeightValue weight = FontWeightValue.k;
                TextFunctions.b(speaker, null, speakerColor, toPackedInt(13), null, weight, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, dirty >> 6 & 0xe | 0x186000, 0, 262058);
                SpacerFunctions.e(composer, SizeModifiers.l(6.0f));
                TextFunctions.b(formatDuration(sentence.at), null, ((ThemeColors) composer.j(themeKey)).s, toPackedInt(12),
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                composer.p(true);
                composer.p(false);
            } else {
                composer.V(378156414);
                composer.p(false);
            }
            long textSize = toPackedInt(fontSize);
            translated: {
                // The original-only path below runs when the target language is orig, or when
                // originalOnly is true and the translation is empty. Every other case takes the
                // translation branch and leaves the block through break.
                if (!Intrinsics.areEqual(targetLanguage, "orig")) {
                    boolean originalOnly = sentence.originalOnly;
                    boolean isFinal = sentence.done;
                    String translation = sentence.translation;
                    if (!originalOnly || translation.length() != 0) {
                        composer.V(378383055);
                        // Inside the translation branch, failed comes first, then a non-empty
                        // translation, then an ellipsis placeholder.
                        if (sentence.failed) {
                            composer.V(-2066003149);
                            TextFunctions.b("Translation not available for this sentence.", null,
                                    ((ThemeColors) composer.j(ThemeLocals.a)).w, toPackedInt(13), null, null, 0L, null,
                                    0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                            composer.p(false);
                        } else if (translation.length() > 0) {
                            composer.V(378562018);
                            // A translation that is not yet done gets a trailing ellipsis and 0.6
                            // passed to ModifierUtils.e, while done text gets 1.0. Line height is
                            // 1.3 times fontSize, 31.2 for 24.
                            String shown = translation.concat(isFinal ? "" : " \u2026");
                            long lineHeight = packFloatPair(fontSize * 1.3f, 4294967296L);
                            FontWeightValue weight = FontWeightValue.i;
                            TextFunctions.b(shown, ModifierUtils.e(root, isFinal ? 1.0f : 0.6f), 0L, textSize, null,
                                    weight, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 1572864, 0, 260012);
                            composer.p(false);
                        } else {
                            composer.V(378769873);
                            TextFunctions.b("\u2026", null, ((ThemeColors) composer.j(ThemeLocals.a)).s, textSize, null,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262122);
                            composer.p(false);
                        }
                        // The original appears under the translation when showOriginal is set,
                        // unless the sentence is done and its translation equals the original
                        // text.
                        if (showOriginal && (!isFinal || !translation.equals(original))) {
                            composer.V(378917061);
                            float originalSize = fontSize * 0.58f;
                            // The original's size is 0.58 times fontSize with a floor of 13. Its
                            // line height is 1.4 times the unclamped size with a floor of 18.
                            // fontSize 24 gives 13.92 and 19.488; fontSize 18 gives 10.44 raised
                            // to 13 and 14.616 raised to 18.
                            long originalTextSize = packFloatPair(!(originalSize < 13.0f) ? originalSize : 13.0f,
                                    4294967296L);
                            long originalColor = ((ThemeColors) composer.j(ThemeLocals.a)).s;
                            float originalLineHeight = originalSize * 1.4f;
                            TextFunctions.b(original, null, originalColor, originalTextSize, null, null, 0L, null,
                                    packFloatPair(originalLineHeight < 18.0f ? 18.0f : originalLineHeight, 4294967296L),
                                    0, false, 0, 0, null, composer, 0, 0, 260074);
                            composer.p(false);
                        } else {
                            composer.V(379094846);
                            composer.p(false);
                        }
                        composer.p(false);
                        break translated;
                    }
                }
                composer.V(378256451);
                long lineHeight = packFloatPair(fontSize * 1.3f, 4294967296L);
                TextFunctions.b(original, null, 0L, textSize, null, FontWeightValue.i, 0L, null, lineHeight, 0, false, 0,
                        0, null, composer, 1572864, 0, 260014);
                composer.p(false);
            }
            SpacerFunctions.e(composer, SizeModifiers.e(root, 6.0f));
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = new CaptionItemRestart(sentence, showHeader, speaker, targetLanguage, showOriginal, fontSize, changed);
        }
    }

    /**
     * Runs a directional search from node, returning null wherever the error calls are made. In
     * state 1 it follows the focused child. A child in state 1 is searched first and any non-FALSE
     * result is kept; a child in state 0 or 2 leads to a search from node using focusedRect or the
     * child's FocusUtils.r rect.
     */
    public static final Boolean searchFocusNullable(int direction, FocusSearch onFound, FocusNode node, Frame focusedRect) {
        int ordinal = node.R0().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusNode focused = FocusUtils.v(node);
                if (focused != null) {
                    int focusedOrdinal = focused.R0().ordinal();
                    if (focusedOrdinal != 0) {
                        if (focusedOrdinal == 1) {
                            Boolean result = searchFocusNullable(direction, onFound, focused, focusedRect);
                            // TRUE and null both return here; only FALSE goes on to
                            // searchFocusFromOwner on node.
                            if (!Intrinsics.areEqual(result, Boolean.FALSE)) {
                                return result;
                            }
                            // Without a rect, the rect of FocusUtils.o(focused) is used, which
                            // requires focused to still be an ActiveParent that has such a child.
                            if (focusedRect == null) {
                                if (focused.R0() != FocusEvent.ActiveParent) {
                                    ErrorReporter.p("Searching for active node in inactive hierarchy");
                                    return null;
                                }
                                FocusNode activeChild = FocusUtils.o(focused);
                                if (activeChild == null) {
                                    ErrorReporter.p("ActiveParent must have a focusedChild");
                                    return null;
                                }
                                focusedRect = FocusUtils.r(activeChild);
                            }
                            return searchFocusFromOwner(direction, onFound, node, focusedRect);
                        }
                        if (focusedOrdinal != 2) {
                            if (focusedOrdinal != 3) {
                                ErrorReporter.n();
                                return null;
                            }
                            ErrorReporter.p("ActiveParent must have a focusedChild");
                            return null;
                        }
                    }
                    return searchFocusFromOwner(direction, onFound, node,
                            focusedRect == null ? FocusUtils.r(focused) : focusedRect);
                }
                ErrorReporter.p("ActiveParent must have a focusedChild");
                return null;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    // A node in state 3 with O0().a true is offered itself. Otherwise its children
                    // are searched with searchFocusChildren when there is no rect, or by geometry
                    // from focusedRect.
                    if (node.O0().a) {
                        return (Boolean) onFound.invoke(node);
                    }
                    if (focusedRect == null) {
                        return searchFocusChildren(node, direction, onFound);
                    }
                    return searchFocusedDescendants(direction, onFound, node, focusedRect);
                }
                ErrorReporter.n();
                return null;
            }
        }
        // States 0 and 2 search the children with searchFocusChildren, ignoring focusedRect.
        return searchFocusChildren(node, direction, onFound);
    }

    /**
     * Draws a scrolling row of two buttons, each in its own box with a menu. The first shows the
     * spoken and detected language and lists languages for client. The second shows the voice
     * count and holds VoiceCountMenuItems.
     */
    public static final void drawLanguageMenus(LiveCaptionClient client, List languages, Composer composer, int changed) {
        composer.W(-1137830560);
        int dirty = changed | (composer.h(client) ? 4 : 2) | (composer.f(languages) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            StateHolder spokenLanguageState = observeState(client.spokenLanguage, composer);
            StateHolder detectedLanguageState = observeState(client.heardLanguage, composer);
            StateHolder voiceCountState = observeState(client.voiceCount, composer);
            Object cached = composer.K();
            EmptyOrPermissionContract empty = EmptySentinel.a;
            if (cached == empty) {
                cached = StateFunctions.I(Boolean.FALSE);
                composer.f0(cached);
            }
            StateHolder firstMenuOpen = (StateHolder) cached;
            Object cachedSecond = composer.K();
            if (cachedSecond == empty) {
                cachedSecond = StateFunctions.I(Boolean.FALSE);
                composer.f0(cachedSecond);
            }
            StateHolder secondMenuOpen = (StateHolder) cachedSecond;
            // languages' bits sit at 0x70, and exactly 32 marks it as changed, which rebuilds
            // languageName.
            boolean languagesChanged = (dirty & 0x70) == 32;
            Object cachedName = composer.K();
            if (languagesChanged || cachedName == empty) {
                cachedName = new RoomUiCallback(languages, (byte) 8);
                composer.f0(cachedName);
            }
            Function1 languageName = (Function1) cachedName;
            EmptyModifier root = EmptyModifier.a;
            Modifier rowModifier = ScrollAndClip.C(ComposeBasics.R(root, 0.0f, 8.0f, 0.0f, 13), ScrollAndClip.y(composer), false);
            RowPolicy rowPolicy = RowFunctions.a(new SpacedArrangement(6.0f, new ErrorReporter((byte) 1)),
                    ComposeConstants.p, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            LocalValues locals = composer.l();
            Modifier rowMaterialized = ComposeExtras.b0(composer, rowModifier);
            UiNodeFactory.companion.getClass();
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            NodeSetter setPolicy = ComposeConstants.C;
            updateNodeValue(setPolicy, composer, rowPolicy);
            NodeSetter setLocals = ComposeConstants.B;
            updateNodeValue(setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            NodeSetter setKeyHash = ComposeConstants.D;
            updateNodeValue(setKeyHash, composer, keyHashBoxed);
            recordEmptyGroup(composer);
            NodeSetter setModifier = ComposeConstants.A;
            updateNodeValue(setModifier, composer, rowMaterialized);
            BoxAlign topStart = ComposeConstants.g;
            BoxPolicy firstPolicy = BoxFunctions.c(topStart, false);
            int firstHash = Long.hashCode(composer.T);
            LocalValues firstLocals = composer.l();
            Modifier firstMaterialized = ComposeExtras.b0(composer, root);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            updateNodeValue(setPolicy, composer, firstPolicy);
            updateNodeValue(setLocals, composer, firstLocals);
            updateNodeValue(setKeyHash, composer, firstHash);
            recordEmptyGroup(composer);
            updateNodeValue(setModifier, composer, firstMaterialized);
            Object openFirst = composer.K();
            if (openFirst == empty) {
                openFirst = new StateClickAction(firstMenuOpen, (byte) 15);
                composer.f0(openFirst);
            }
            // The open actions carry tags 15 and 17 and the dismiss actions 16 and 18, each over
            // its own Boolean holder, so the two menus have separate open states.
            ComposeBasics.m((Function0) openFirst, null, false, null, null, null, ComposeBasics.n(2),
                    CoreFunctions.H(-345110652, new LanguageMenuContent(languageName, spokenLanguageState, detectedLanguageState, (byte) 1),
                            composer), composer, 817889286, 382);
            boolean firstExpanded = (Boolean) firstMenuOpen.getValue();
            Object dismissFirst = composer.K();
            if (dismissFirst == empty) {
                dismissFirst = new StateClickAction(firstMenuOpen, (byte) 16);
                composer.f0(dismissFirst);
            }
            MenuFunctions.a(firstExpanded, (Function0) dismissFirst, null, 0L, null, null, null, 0L, 0.0f,
                    CoreFunctions.H(2081808689, new LanguageMenuContent(client, languages, firstMenuOpen, (byte) 2), composer), composer,
                    48);
            composer.p(true);
            BoxPolicy secondPolicy = BoxFunctions.c(topStart, false);
            int secondHash = Long.hashCode(composer.T);
            LocalValues secondLocals = composer.l();
            Modifier secondMaterialized = ComposeExtras.b0(composer, root);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            updateNodeValue(setPolicy, composer, secondPolicy);
            updateNodeValue(setLocals, composer, secondLocals);
            updateNodeValue(setKeyHash, composer, secondHash);
            recordEmptyGroup(composer);
            updateNodeValue(setModifier, composer, secondMaterialized);
            Object openSecond = composer.K();
            if (openSecond == empty) {
                openSecond = new StateClickAction(secondMenuOpen, (byte) 17);
                composer.f0(openSecond);
            }
            ComposeBasics.m((Function0) openSecond, null, false, null, null, null, ComposeBasics.n(2),
                    CoreFunctions.H(-857089427, new VoicesButtonLabel(voiceCountState, (byte) 2), composer), composer, 817889286, 382);
            boolean secondExpanded = (Boolean) secondMenuOpen.getValue();
            Object dismissSecond = composer.K();
            if (dismissSecond == empty) {
                dismissSecond = new StateClickAction(secondMenuOpen, (byte) 18);
                composer.f0(dismissSecond);
            }
            MenuFunctions.a(secondExpanded, (Function0) dismissSecond, null, 0L, null, null, null, 0L, 0.0f,
                    CoreFunctions.H(-754844454, new VoiceCountMenuItems(client, secondMenuOpen, (byte) 3), composer), composer, 48);
            composer.p(true);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.d = new LanguageMenusRestart((byte) 12, changed, client, languages);
        }
    }

    /**
     * Maps StyleKind ordinals 0 to 5 onto StyleSet.b through StyleSet.g in order. Any other
     * ordinal goes to ErrorReporter.n and returns null. The getClass calls throw
     * NullPointerException when the set or the chosen style is null.
     */
    public static final StyleValue selectTextStyle(StyleKind kind, Composer composer) {
        StyleSet styles = (StyleSet) composer.j(StyleLocals.a);
        int ordinal = kind.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                styles.getClass();
                                StyleValue style = StyleSet.g;
                                style.getClass();
                                return style;
                            }
                            ErrorReporter.n();
                            return null;
                        }
                        styles.getClass();
                        StyleValue style = StyleSet.f;
                        style.getClass();
                        return style;
                    }
                    styles.getClass();
                    StyleValue style = StyleSet.e;
                    style.getClass();
                    return style;
                }
                styles.getClass();
                StyleValue style = StyleSet.d;
                style.getClass();
                return style;
            }
            styles.getClass();
            StyleValue style = StyleSet.c;
            style.getClass();
            return style;
        }
        styles.getClass();
        StyleValue style = StyleSet.b;
        style.getClass();
        return style;
    }

    /**
     * Draws one keyed list item by passing key and a KeyedItemContent for index and scope to
     * content.b; content must be a KeyedContent or the cast throws.
     */
    public static final void drawKeyedItem(ItemScope scope, Object content, int index, Object key, Composer composer,
            int changed) {
        composer.W(1439843069);
        int dirty = (composer.f(scope) ? 4 : 2) | changed | (composer.f(content) ? 32 : 16) | (composer.d(index) ? 256 : 128)
                | (composer.f(key) ? 2048 : 1024);
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            ((KeyedContent) content).b(key, CoreFunctions.H(980966366, new KeyedItemContent(index, scope, key), composer), composer, 48);
        } else {
            composer.Q();
        }
        RestartScope restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new SaveButtonOrItemRestart(scope, content, index, key, changed);
        }
    }

    /**
     * Returns a NamedInsets with all four IntInsets values 0 and the given name.
     */
    public static NamedInsets createTextLabel(String name, int unused) {
        return new NamedInsets(new IntInsets(0, 0, 0, 0), name);
    }

    /**
     * Adds value under key, turning the entry into a MultiValue when a second, different value
     * arrives. f(key) gives the slot, or a negative number whose complement is the insertion
     * index, so -6 means insert at 5.
     */
    public static final void putOrMergeValue(MutableScatterMap table, Object key, Object value) {
        int slot = table.f(key);
        boolean isNew = slot < 0;
        Object existing;
        if (isNew) {
            existing = null;
        } else {
            existing = table.c_2[slot];
        }
        // A MultiValue entry gets value added. A different single value, compared by identity, is
        // replaced by a new MultiValue holding the old value and then the new one. The very same
        // object is kept as it is.
        if (existing != null) {
            if (existing instanceof MultiValue) {
                ((MultiValue) existing).a(value);
                value = existing;
            } else if (existing != value) {
                MultiValue multiValue = new MultiValue();
                multiValue.a(existing);
                multiValue.a(value);
                value = multiValue;
            } else {
                value = existing;
            }
        }
        // For a new key, key and value are written at ~slot in the two arrays.
        if (isNew) {
            int insertAt = ~slot;
            table.b[insertAt] = key;
            table.c_2[insertAt] = value;
            return;
        }
        table.c_2[slot] = value;
    }

    /**
     * Returns node when it is non-null. A null node sends "Inconsistent composition" to
     * ComposeErrors.b, then calls ErrorReporter.d and returns null.
     */
    public static final CompositionNode requireComposition(CompositionNode node) {
        if (node == null) {
            node = null;
        }
        if (node != null) {
            return node;
        }
        ComposeErrors.b("Inconsistent composition");
        ErrorReporter.d();
        return null;
    }

    /**
     * Runs the backward one-step search and returns true once onFound accepts a node. In state 1
     * it goes deeper through the focused child. In state 3 the children are searched from last to
     * first before the node itself is offered. States 0 and 2 search only the children.
     */
    public static final boolean searchFocusInNode(FocusNode node, FocusSearch onFound) {
        int ordinal = node.R0().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FocusNode focused = FocusUtils.v(node);
                if (focused != null) {
                    int focusedOrdinal = focused.R0().ordinal();
                    if (focusedOrdinal != 0) {
                        if (focusedOrdinal == 1) {
                            // The order is descendants of focused, then earlier siblings with
                            // direction 2, then focused itself if O0().a is true. Each step runs
                            // only when the previous one returned false.
                            return searchFocusInNode(focused, onFound) || searchFocusFromChild(node, focused, 2, onFound)
                                    || focused.O0().a && (Boolean) onFound.invoke(focused);
                        }
                        if (focusedOrdinal != 2) {
                            if (focusedOrdinal != 3) {
                                ErrorReporter.n();
                                return false;
                            }
                            ErrorReporter.p("ActiveParent must have a focusedChild");
                            return false;
                        }
                    }
                    return searchFocusFromChild(node, focused, 2, onFound);
                }
                ErrorReporter.p("ActiveParent must have a focusedChild");
                return false;
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    ErrorReporter.n();
                    return false;
                }
                return searchChildrenBackward(node, onFound)
                        || (node.O0().a ? ((Boolean) onFound.invoke(node)).booleanValue() : false);
            }
        }
        return searchChildrenBackward(node, onFound);
    }

    /**
     * Returns true when rect1 lies in the beam of source, the band source covers across the
     * direction, and rect2 does not. For directions 3 and 4 that is enough once rect2 lies wholly
     * beyond source. For 5 and 6, rect1 must also be nearer than rect2's far edge.
     */
    public static final boolean isBetterCandidateOnAxis(Frame source, Frame rect1, Frame rect2, int direction) {
        boolean rect2InBeam = overlapsInAxis(direction, rect2, source);
        float rect2Top = rect2.b;
        float rect2Bottom = rect2.d;
        float rect2Left = rect2.a;
        float rect2Right = rect2.c;
        float sourceBottom = source.d;
        float sourceTop = source.b;
        float sourceRight = source.c;
        float sourceLeft = source.a;
        // If rect2 overlaps the beam, or rect1 does not, the result is false at once.
        if (!rect2InBeam && overlapsInAxis(direction, rect1, source)) {
            if (direction == 3) {
                // For direction 3, a rect2 with c <= source.a lies wholly beyond source; any other
                // rect2 loses to rect1 right here.
                if (!(sourceLeft >= rect2Right)) {
                    return true;
                }
            } else if (direction == 4) {
                if (!(sourceRight <= rect2Left)) {
                    return true;
                }
            } else if (direction == 5) {
                if (!(sourceTop >= rect2Bottom)) {
                    return true;
                }
            } else {
                if (direction != 6) {
                    ErrorReporter.p("This function should only be used for 2-D focus search");
                    return false;
                }
                if (!(sourceBottom <= rect2Top)) {
                    return true;
                }
            }
            if (direction == 3 || direction == 4) {
                return true;
            }
            float distanceToRect1;
            if (direction == 3) {
                distanceToRect1 = sourceLeft - rect1.c;
            } else if (direction == 4) {
                distanceToRect1 = rect1.a - sourceRight;
            } else if (direction == 5) {
                distanceToRect1 = sourceTop - rect1.d;
            } else {
                if (direction != 6) {
                    ErrorReporter.p("This function should only be used for 2-D focus search");
                    return false;
                }
                distanceToRect1 = rect1.b - sourceBottom;
            }
            if (distanceToRect1 < 0.0f) {
                distanceToRect1 = 0.0f;
            }
            float farEdgeOfRect2;
            if (direction == 3) {
                farEdgeOfRect2 = sourceLeft - rect2Left;
            } else if (direction == 4) {
                farEdgeOfRect2 = rect2Right - sourceRight;
            } else if (direction == 5) {
                farEdgeOfRect2 = sourceTop - rect2Top;
            } else {
                if (direction != 6) {
                    ErrorReporter.p("This function should only be used for 2-D focus search");
                    return false;
                }
                farEdgeOfRect2 = rect2Bottom - sourceBottom;
            }
            // rect1's near-edge distance, clamped at 0, must be below rect2's far-edge distance,
            // which is at least 1. Direction 5 with source b 100, rect1 d 90 and rect2 b 40 gives
            // 10 < 60, so the result is true.
            return distanceToRect1 < (farEdgeOfRect2 < 1.0f ? 1.0f : farEdgeOfRect2);
        }
        return false;
    }

    /**
     * Tests overlap with open intervals: the b..d ranges for directions 3 and 4, and the a..c
     * ranges for 5 and 6. Rects that only touch, such as rect.d equal to source.b, do not overlap.
     */
    public static final boolean overlapsInAxis(int direction, Frame rect, Frame source) {
        if (direction == 3 || direction == 4) {
            return rect.d > source.b && rect.b < source.d;
        }
        if (direction == 5 || direction == 6) {
            return rect.c > source.a && rect.a < source.c;
        }
        ErrorReporter.p("This function should only be used for 2-D focus search");
        return false;
    }

    public static final Frame getBoundsInRoot(LayoutCoordinates coordinates) {
        LayoutCoordinates parent = coordinates.l();
        if (parent != null) {
            return parent.I(coordinates, true);
        }
        return new Frame(0.0f, 0.0f, (int) (coordinates.K() >> 32), (int) (coordinates.K() & 0xffffffffL));
    }

    /**
     * Returns the box of coordinates taken from the outermost coordinates' I, after passing its
     * corners through root.j. With clip, each edge is first clamped into 0..root width or 0..root
     * height.
     */
    public static final Frame getBoundsInRootClipped(LayoutCoordinates coordinates, boolean clip) {
        LayoutCoordinates root = findOuterNode(coordinates);
        float rootWidth = (int) (root.K() >> 32);
        float rootHeight = (int) (root.K() & 0xffffffffL);
        Frame bounds = root.I(coordinates, clip);
        float left = bounds.a;
        float clamped = 0.0f;
        if (clip) {
            // Clamping example: bounds (-10, 5, 50, 500) in a 100 by 400 root become (0, 5, 50,
            // 400).
            if (left < 0.0f) {
                left = 0.0f;
            }
            if (left > rootWidth) {
                left = rootWidth;
            }
        }
        float top = bounds.b;
        if (clip) {
            if (top < 0.0f) {
                top = 0.0f;
            }
            if (top > rootHeight) {
                top = rootHeight;
            }
        }
        float right = bounds.c;
        if (clip) {
            if (right < 0.0f) {
                right = 0.0f;
            }
            right = !(right > rootWidth) ? right : rootWidth;
        }
        float bottom = bounds.d;
        if (clip) {
            if (!(bottom < 0.0f)) {
                clamped = bottom;
            }
            bottom = !(clamped > rootHeight) ? clamped : rootHeight;
        }
        // A zero width or height returns Frame.e without calling j, with or without clip.
        if (left == right || top == bottom) {
            return Frame.e;
        }
        // Each corner is packed with its x bits in the upper 32 and its y bits in the lower 32
        // before j, and the results are unpacked the same way.
        long topLeft = root.j((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long topRight = root.j((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long bottomRight = root.j((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        long leftBits = Float.floatToRawIntBits(left);
        long bottomLeft = root.j(Float.floatToRawIntBits(bottom) & 0xffffffffL | leftBits << 32);
        float topLeftX = Float.intBitsToFloat((int) (topLeft >> 32));
        float topRightX = Float.intBitsToFloat((int) (topRight >> 32));
        float bottomLeftX = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float bottomRightX = Float.intBitsToFloat((int) (bottomRight >> 32));
        // All four corners are passed through j and their min and max taken, so the box encloses
        // every corner even when j does not keep edges aligned.
        float minX = Math.min(topLeftX, Math.min(topRightX, Math.min(bottomLeftX, bottomRightX)));
        float maxX = Math.max(topLeftX, Math.max(topRightX, Math.max(bottomLeftX, bottomRightX)));
        float topLeftY = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        float topRightY = Float.intBitsToFloat((int) (topRight & 0xffffffffL));
        float bottomLeftY = Float.intBitsToFloat((int) (bottomLeft & 0xffffffffL));
        float bottomRightY = Float.intBitsToFloat((int) (bottomRight & 0xffffffffL));
        float minY = Math.min(topLeftY, Math.min(topRightY, Math.min(bottomLeftY, bottomRightY)));
        float maxY = Math.max(topLeftY, Math.max(topRightY, Math.max(bottomLeftY, bottomRightY)));
        return new Frame(minX, minY, maxX, maxY);
    }

    /**
     * Formats seconds as m:ss, or as h:mm:ss from one hour on, truncating fractions and clamping
     * negatives to 0. 65.9 gives 1:05, 3725 gives 1:02:05 and -3 gives 0:00. No locale is passed,
     * so String.format uses the default one.
     */
    public static final String formatDuration(double seconds) {
        int total = (int) seconds;
        if (total < 0) {
            total = 0;
        }
        int hours = total / 3600;
        int minutes = total / 60 % 60;
        int secs = total % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(secs)}, 3));
        }
        return String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(secs)}, 2));
    }

    /**
     * Adds to result every attached focus target below node whose O0().a is true, and searches
     * inside those whose O0().a is false.
     */
    public static final void collectFocusCandidates(FocusNode node, SlotArray result) {
        if (!node.f.s) {
            NodeChecks.b("visitChildren called on an unattached node");
        }
        SlotArray stack = new SlotArray(new ModifierNode[16]);
        ModifierNode self = node.f;
        ModifierNode firstChild = self.k;
        if (firstChild == null) {
            Nodes.i(stack, self);
        } else {
            stack.b(firstChild);
        }
        // Focusable targets are collected; non-focusable ones are searched recursively.
        while (true) {
            int size = stack.h;
            if (size == 0) {
                return;
            }
            size--;
            ModifierNode current = (ModifierNode) stack.k(size);
            if ((current.i & 0x400) == 0) {
                Nodes.i(stack, current);
                continue;
            }
            for (; current != null; current = current.k) {
                if ((current.h & 0x400) != 0) {
                    SlotArray pending = null;
                    while (current != null) {
                        if (current instanceof FocusNode) {
                            FocusNode focusChild = (FocusNode) current;
                            // Targets with s false are skipped, as are those whose layout node
                            // from Nodes.R has S set.
                            if (focusChild.s && !Nodes.R(focusChild).S) {
                                if (focusChild.O0().a) {
                                    result.b(focusChild);
                                } else {
                                    collectFocusCandidates(focusChild, result);
                                }
                            }
                        } else if ((current.h & 0x400) != 0 && current instanceof ModifierNodeBase) {
                            ModifierNode delegate = ((ModifierNodeBase) current).u;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.k) {
                                if ((delegate.h & 0x400) != 0) {
                                    if (++matches == 1) {
                                        current = delegate;
                                    } else {
                                        if (pending == null) {
                                            pending = new SlotArray(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            pending.b(current);
                                            current = null;
                                        }
                                        pending.b(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        current = Nodes.N(pending);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Returns a StateHolder created once from the value source.getValue() returns at the first
     * pass. An ObservedStateCollector over the empty context and source, and a StateProducerEffect
     * over that collector and the holder, are passed to ComposeBasics.k with source and context.
     */
    public static final StateHolder observeState(StateSource source, Composer composer) {
        Object initial = source.getValue();
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        // The collector is rebuilt when the context or source differ, and the effect is rebuilt
        // when the collector does.
        boolean changed = composer.h(context) | composer.h(source);
        Object cachedCollector = composer.K();
        EmptyOrPermissionContract empty = EmptySentinel.a;
        if (changed || cachedCollector == empty) {
            cachedCollector = new ObservedStateCollector(context, source, null, (byte) 0);
            composer.f0(cachedCollector);
        }
        SuspendAction collector = (SuspendAction) cachedCollector;
        Object cachedState = composer.K();
        if (cachedState == empty) {
            cachedState = StateFunctions.I(initial);
            composer.f0(cachedState);
        }
        StateHolder state = (StateHolder) cachedState;
        boolean collectorChanged = composer.h(collector);
        Object cachedEffect = composer.K();
        if (collectorChanged || cachedEffect == empty) {
            cachedEffect = new StateProducerEffect(collector, state, null, (byte) 12);
            composer.f0(cachedEffect);
        }
        ComposeBasics.k(source, context, (SuspendAction) cachedEffect, composer);
        return state;
    }

    public static MutableScatterMap newTable() {
        long[] emptyMetadata = EmptyArrays.a;
        return new MutableScatterMap();
    }

    /**
     * All four edges are inclusive, so (0, 0, 10, 10) contains both (10, 10) and (0, 5).
     */
    public static final boolean containsPoint(Frame rect, float x, float y) {
        float left = rect.a;
        if (x <= rect.c && left <= x) {
            float top = rect.b;
            if (y <= rect.d && top <= y) {
                return true;
            }
        }
        return false;
    }
}
