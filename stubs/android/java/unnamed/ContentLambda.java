// Stand-in for Compose runtime's ComposableLambda: a composable function of (composer, changed)
// kept as a value, as setContent takes it.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2<Object, Object, Object> {
    public final Function2 block;

    public ContentLambda(Function2 block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only forwards the call; Compose's ComposableLambda also tracks recomposition.
        return block.invoke(composer, changed);
    }
}
