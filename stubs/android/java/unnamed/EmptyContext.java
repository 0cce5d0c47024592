package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/** Stands for kotlin's EmptyCoroutineContext. */
public final class EmptyContext extends ContextElement {
    public static final EmptyContext f = new EmptyContext();

    private EmptyContext() {
        super(EmptyCoroutineContext.INSTANCE);
    }
}
