package unnamed;

public final class SelectContinuation extends ContinuationBase {

    public final SuspendCore owner;

    public Frame frame;
    public int label;

    public Object result;
    public int stateIndex;
    public int resumeIndex;
    public Object[] spilled;

    public SelectContinuation(SuspendCore owner, ContinuationBase uCont) {
        super(uCont);
        this.owner = owner;
    }

    // Stores the result, sets bit 31 of the state field, then resumes the owner.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | 0x80000000;
        // Passes itself, so select sees the stored result and the flagged state; null goes in the
        // first argument.
        return this.owner.select(null, this);
    }
}
