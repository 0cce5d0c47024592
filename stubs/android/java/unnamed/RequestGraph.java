// Stand-in: the two steps DualModeSuspendLambda runs, mode 0 the primary one and mode 1 the
// secondary one; and, as UiUtils's focus search names the Owner, getFocusOwner() (none here).
package unnamed;

public class RequestGraph {
    public final Step primaryStep;
    public final Step secondaryStep;

    public RequestGraph(Step primaryStep, Step secondaryStep) {
        this.primaryStep = primaryStep;
        this.secondaryStep = secondaryStep;
    }

    public Object getFocusOwner() {
        return null;
    }

    public interface Step {
        Object run(Object continuation);

        default Object start(Object continuation) {
            return run(continuation);
        }
    }
}
