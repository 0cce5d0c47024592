package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;

/** Stands for kotlinx's StandaloneCoroutine: h0(start, receiver, block) launches block in its context. */
public class StandaloneJob {
    public final ContextElement context;
    public kotlinx.coroutines.Job job;

    public StandaloneJob(ContextElement context, boolean active) {
        this.context = context;
    }

    public void h0(StartMode mode, Object receiver, Object block) {
        job = CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(context.context), null, (SuspendAction) block, 1);
    }
}
