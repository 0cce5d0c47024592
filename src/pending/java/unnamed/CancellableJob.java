package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends JobElement {

    boolean isActive();

    void cancel(CancellationException cause);

    ChildHandle attachChild(ChildNode child);

    CancellationException getCancellationException();

    DisposeHandle attachHandler(UnaryCallback completionHandler);

    boolean start();

    Object awaitCompleted(ContinuationBase continuation);

    /**
     * Overload of attachHandler that takes a HandlerNode and two flags instead of a plain
     * callback.
     */
    DisposeHandle attachHandler(boolean firstFlag, boolean secondFlag, HandlerNode handler);
}
