package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stands for kotlinx's LazyStandaloneCoroutine. */
public final class LazyJob extends StandaloneJob {
    /**
     * block is dropped, so unlike LazyStandaloneCoroutine this job never runs it when started.
     */
    public LazyJob(CoroutineContext context, Object block) {
        super(context, false);
    }
}
