package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stands for Compose UI's node setters: invoke(node, value) sets one property of the LayoutNode.
 * A modifier holding an enabled clickable gives the node its click and the role "button".
 */
public final class NodeSetter implements SuspendAction {
    static final int MODIFIER = 0;
    static final int LOCALS = 1;
    static final int POLICY = 2;
    static final int KEY_HASH = 3;
    static final int TEXT = 4;
    final int kind;

    NodeSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object value) {
        LayoutNode node = (LayoutNode) target;
        switch (kind) {
            case MODIFIER:
                node.modifier = value;
                ArrayList<Modifier> elements = new ArrayList<>();
                ((Modifier) value).elements(elements);
                Function0 click = null;
                for (Modifier element : elements) {
                    if (element instanceof ModifierUtils.Clickable && ((ModifierUtils.Clickable) element).enabled()) {
                        // Elements come outermost first, so when several enabled clickables are
                        // chained, the innermost one's action wins.
                        click = ((ModifierUtils.Clickable) element).onClick();
                    }
                }
                node.onClick = click;
                if (click != null) {
                    node.role = "button";
                } else if ("button".equals(node.role)) {
                    node.role = null;
                }
                break;
            case LOCALS:
                node.locals = value;
                break;
            case POLICY:
                node.policy = value;
                break;
            case KEY_HASH:
                node.keyHash = (Integer) value;
                break;
            default:
                node.text = (String) value;
        }
        return Unit.INSTANCE;
    }
}
