package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stands for Compose UI's LayoutNode: what a node group emits, with its policy, modifier, locals
 * and, for the host, what a person sees on it (text), what it is (role: "button", "field"...), its
 * click action and, for a field, what typing calls. Its children are the nodes of its groups.
 * Nothing is measured or drawn.
 */
public final class LayoutNode {
    final Composer.Group group;
    public Object policy;
    public Object modifier;
    public Object locals;
    public int keyHash;
    public String text;
    public String role;
    public Function0 onClick;
    public Function1 onValueChange;

    LayoutNode(Composer.Group group) {
        this.group = group;
    }

    public List<LayoutNode> children() {
        ArrayList<LayoutNode> nodes = new ArrayList<>();
        collect(group, nodes);
        return nodes;
    }

    static void collect(Composer.Group group, List<LayoutNode> nodes) {
        for (Composer.Group child : group.children) {
            if (child.node != null) {
                nodes.add(child.node);
            } else {
                collect(child, nodes);
            }
        }
    }
}
