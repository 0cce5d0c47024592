/*
 * A suspend lambda run as an effect: invoke builds a fresh copy through create with the completion
 * it was given and runs its single step, which jumps the list to the last index known at creation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Scrolls the caption list to its last item (kind 1). */
public final class ScrollToEndEffect extends SuspendLambdaBase implements SuspendAction {
    public final ListScrollState listState;
    public final int itemCount;
    public final byte kind;

    public ScrollToEndEffect(ListScrollState listState, int itemCount, Continuation completion, byte kind) {
        super(2, completion);
        this.listState = listState;
        this.itemCount = itemCount;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ScrollToEndEffect) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ScrollToEndEffect(listState, itemCount, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoreUtils.throwOnFailure(result);
        // Math.max keeps the index at 0 for an empty list: 0 items gives index 0, and 5 items give
        // index 4.
        listState.scrollToItem(Math.max(0, itemCount - 1));
        return Unit.INSTANCE;
    }
}
