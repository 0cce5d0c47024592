/*
 * Runs the producer once per launched copy: invoke builds a fresh copy through create, whose first
 * pass marks invoked and calls the producer, and any later pass just returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** produceState's effect (kind 12): runs the producer with the produced state as its receiver. */
public final class StateProducerEffect extends SuspendLambdaBase implements SuspendAction {
    public final SuspendAction producer;
    public final StateHolder state;
    public final byte kind;
    public boolean invoked;

    public StateProducerEffect(SuspendAction producer, StateHolder state, Continuation completion, byte kind) {
        super(2, completion);
        this.producer = producer;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((StateProducerEffect) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new StateProducerEffect(producer, state, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The failure check runs first, so a producer that resumes with an error rethrows here
        // instead of finishing normally.
        CoreUtils.throwOnFailure(result);
        if (!invoked) {
            invoked = true;
            // This object is the producer's continuation, so a producer that suspends resumes into
            // invokeSuspend, where invoked skips a second call.
            Object outcome = producer.invoke(state, this);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
