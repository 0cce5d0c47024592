package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stands for kotlin's CoroutineContext as UiUtils names it: k(key) is get, i(other) is plus. */
public class ContextElement {
    public final CoroutineContext context;

    public ContextElement(CoroutineContext context) {
        this.context = context;
    }

    public Object k(Object key) {
        return context.get((CoroutineContext.Key) key);
    }

    public ContextElement i(ContextElement other) {
        return new ContextElement(context.plus(other.context));
    }
}
