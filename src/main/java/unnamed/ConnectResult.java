/*
 * Immutable result of one connection attempt using OkHttp plans: the plan that was tried, an
 * optional next ConnectPlan to try, and an optional failure, compared by value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.connection.ConnectPlan;
import okhttp3.internal.connection.RoutePlanner.Plan;

public final class ConnectResult {
    public final Plan plan;
    public final Plan nextPlan;
    public final Throwable throwable;

    /**
     * nextPlan accepts only a ConnectPlan, though the field is typed as the wider
     * Plan.
     */
    public ConnectResult(Plan plan, ConnectPlan nextPlan, Throwable throwable) {
        this.plan = plan;
        this.nextPlan = nextPlan;
        this.throwable = throwable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConnectResult)) return false;

        ConnectResult that = (ConnectResult) other;

        // Intrinsics.areEqual compares with equals but counts two nulls as equal, so fields left
        // null still match.
        if (!Intrinsics.areEqual(this.plan, that.plan)) return false;
        if (!Intrinsics.areEqual(this.nextPlan, that.nextPlan)) return false;
        if (!Intrinsics.areEqual(this.throwable, that.throwable)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // plan is dereferenced without a null check, so it must be non-null; nextPlan and
        // throwable each add 0 when null.
        int result = this.plan.hashCode();
        result = 31 * result + (this.nextPlan == null ? 0 : this.nextPlan.hashCode());
        result = 31 * result + (this.throwable == null ? 0 : this.throwable.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ConnectResult(plan=" + this.plan + ", nextPlan=" + this.nextPlan + ", throwable=" + this.throwable + ")";
    }

    /** Bit 4 of {@code flags} leaves the throwable out. */
    public ConnectResult(Plan plan, Throwable throwable, int flags) {
        // nextPlan is always null here; for example flags 4 drops the throwable, while flags 0
        // keeps it.
        this(plan, null, (flags & 4) != 0 ? null : throwable);
    }
}
