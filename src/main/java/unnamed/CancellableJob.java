/*
 * Declares a job contract, usable as a coroutine context element, for checking activity,
 * cancelling with a cause, starting, awaiting completion, linking child jobs and attaching
 * completion handlers that hand back disposable handles.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobNode;

public interface CancellableJob extends CoroutineContext.Element {

    boolean isActive();

    void cancel(CancellationException cause);

    ChildHandle attachChild(ChildJob child);

    CancellationException getCancellationException();

    DisposableHandle attachHandler(UnaryCallback completionHandler);

    boolean start();

    Object awaitCompleted(ContinuationBase continuation);

    /**
     * Overload of attachHandler that takes a JobNode and two flags instead of a plain
     * callback.
     */
    DisposableHandle attachHandler(boolean onCancelling, boolean invokeImmediately, JobNode handler);
}
