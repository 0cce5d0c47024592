package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Stands for Compose's ComposeView: the view that holds a composition. It draws nothing; it keeps
 * the node tree, gives it as indented text (dumpTree) and acts on it as a person would (click,
 * type). It provides LocalContext and LocalView, composes when given content and leaves
 * composition when detached from its window.
 */
public class ComposeHost extends android.widget.FrameLayout {
    public final Composer composer = new Composer();
    public final DensityScale density;
    private Function2 content;

    public ComposeHost(Context context) {
        super(context);
        density = new DensityScale(context.getResources().getDisplayMetrics().density);
        composer.rootLocals = LocalValues.EMPTY.with(AndroidLocals.b.provides(context), AndroidLocals.f.provides(this));
    }

    /**
     * Ignores parent; ComposeView composes as a child of the given context, sharing its recomposer
     * and locals.
     */
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(Function2 content) {
        this.content = content;
        // Composes at once even while detached; ComposeView defers composing until it is attached
        // to a window.
        composer.setContent(content);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (composer.content == null && content != null) {
            composer.setContent(content);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        composer.dispose();
    }

    /**
     * The texts, buttons, fields, open dialogs and menus shown, one a line, children indented
     * under their node; a button without a text of its own shows the texts inside it.
     */
    public String dumpTree() {
        StringBuilder out = new StringBuilder();
        dump(composer.nodes(), 0, out);
        return out.toString();
    }

    private static void dump(List<LayoutNode> nodes, int depth, StringBuilder out) {
        for (LayoutNode node : nodes) {
            boolean shown = node.text != null || node.role != null;
            if (shown) {
                out.append("  ".repeat(depth));
                if ("button".equals(node.role) && node.text == null) {
                    StringBuilder inside = new StringBuilder();
                    texts(node.children(), inside);
                    out.append("button ").append(inside).append('\n');
                    continue;
                }
                if (node.role != null) {
                    out.append(node.role).append(node.text != null ? " " : "");
                }
                out.append(node.text != null ? node.text : "").append('\n');
            }
            dump(node.children(), shown ? depth + 1 : depth, out);
        }
    }

    private static void texts(List<LayoutNode> nodes, StringBuilder out) {
        for (LayoutNode node : nodes) {
            if (node.text != null) {
                out.append(out.length() > 0 ? " " : "").append(node.text);
            }
            texts(node.children(), out);
        }
    }

    /** Clicks the node that shows text: runs the click action of it or of its nearest parent. */
    public boolean click(String text) {
        LayoutNode node = find(text, false);
        if (node == null) {
            return false;
        }
        // The click calls the lambda directly and recomposes synchronously, where a real tap goes
        // through pointer input and recomposition waits for the next frame.
        node.onClick.invoke();
        composer.recompose();
        return true;
    }

    /** Types text into the field labelled fieldLabel (the field, or a node in it, shows the label). */
    public boolean type(String fieldLabel, String text) {
        LayoutNode node = find(fieldLabel, true);
        if (node == null) {
            return false;
        }
        node.onValueChange.invoke(text);
        composer.recompose();
        return true;
    }

    /** The first node showing text that has (or is inside) a node to click, or a field to type into. */
    private LayoutNode find(String text, boolean field) {
        return find(composer.nodes(), text, field, new ArrayList<>());
    }

    private static LayoutNode find(List<LayoutNode> nodes, String text, boolean field, List<LayoutNode> path) {
        for (LayoutNode node : nodes) {
            path.add(node);
            for (int i = path.size() - 1; text.equals(node.text) && i >= 0; i--) {
                LayoutNode target = path.get(i);
                if (field ? target.onValueChange != null : target.onClick != null) {
                    return target;
                }
            }
            LayoutNode found = find(node.children(), text, field, path);
            path.remove(path.size() - 1);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
