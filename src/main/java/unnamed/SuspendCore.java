/*
 * select takes an argument plus the continuation it resumes with.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** The owner of a SelectContinuation: its suspend select, resumed with the continuation. */
public interface SuspendCore {
    Object select(Object argument, Continuation continuation);
}
