package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/** Stands for Compose's LaunchedEffectImpl: launches block when remembered, cancels it when forgotten. */
public final class LaunchedEffectEntry implements RememberObserver {
    final CoroutineContext context;
    final SuspendAction block;
    Job job;

    public LaunchedEffectEntry(CoroutineContext context, SuspendAction block) {
        this.context = context;
        this.block = block;
    }

    @Override
    public void onRemembered() {
        // Compose first cancels a job still running; this launches again without cancelling it.
        job = CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(context), null, block, 1);
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            job.cancel((CancellationException) null);
        }
    }
}
