/*
 * Adds to ContinuationBase the lambda's arity, fixed at construction, and the create hook that
 * every subclass implements to copy itself for a new completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The project's suspend lambdas: invoke(p1, completion) makes a fresh copy with create(completion,
 * p1) and runs its invokeSuspend, which suspends by returning COROUTINE_SUSPENDED.
 */
public abstract class SuspendLambdaBase extends ContinuationBase {
    public final int arity;

    public SuspendLambdaBase(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Continuation create(Continuation completion, Object value);
}
