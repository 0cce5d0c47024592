package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/** Stands for kotlinx's StandaloneCoroutine: h0(start, receiver, block) launches block in its context. */
public class StandaloneJob {
    public final CoroutineContext context;
    public kotlinx.coroutines.Job job;

    public StandaloneJob(CoroutineContext context, boolean active) {
        this.context = context;
    }

    public void h0(CoroutineStart mode, Object receiver, Object block) {
        // Ignores mode, while kotlinx's start runs nothing yet under CoroutineStart.LAZY.
        job = CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(context), null, (SuspendAction) block, 1);
    }
}
