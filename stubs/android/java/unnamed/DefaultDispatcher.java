package unnamed;

import kotlinx.coroutines.Dispatchers;

/** Stands for kotlinx's Dispatchers.Default. */
public final class DefaultDispatcher extends ContextElement {
    DefaultDispatcher() {
        super(Dispatchers.getDefault());
    }
}
