package unnamed;

/** Stands for kotlinx's LazyStandaloneCoroutine. */
public final class LazyJob extends StandaloneJob {
    public LazyJob(ContextElement context, Object block) {
        super(context, false);
    }
}
