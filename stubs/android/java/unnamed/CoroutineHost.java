package unnamed;

/** Stands for kotlinx's CoroutineScope as stateIn reads it: f() its context. */
public interface CoroutineHost {
    ContextElement f();
}
