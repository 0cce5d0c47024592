package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Scrolls the caption list to its last item (kind 1). */
public final class mj0 extends SuspendLambdaBase implements SuspendAction {
    public final ListScrollState listState;
    public final int itemCount;
    public final byte kind;

    public mj0(ListScrollState listState, int itemCount, Continuation completion, byte kind) {
        super(2, completion);
        this.listState = listState;
        this.itemCount = itemCount;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((mj0) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new mj0(listState, itemCount, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoreUtils.throwOnFailure(result);
        listState.scrollToItem(Math.max(0, itemCount - 1));
        return Unit.INSTANCE;
    }
}
