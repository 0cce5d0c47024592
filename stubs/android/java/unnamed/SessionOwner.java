// Stand-in: what DualModeSuspendLambda runs its steps on.
package unnamed;

public interface SessionOwner {
    RequestGraph getGraph();
}
