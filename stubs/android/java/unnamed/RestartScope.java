package unnamed;

import java.util.HashSet;
import kotlin.jvm.functions.Function2;

/**
 * Stands for Compose's RecomposeScopeImpl: endRestartGroup() gives it and the caller sets d, the
 * lambda (composer, changed) that composes the group again when a state it read changes.
 */
public final class RestartScope {
    public Function2 d;
    final Composer composer;
    final Composer.Group group;
    final HashSet<SnapshotState> reads = new HashSet<>();
    boolean dirty;
    boolean disposed;

    RestartScope(Composer composer, Composer.Group group) {
        this.composer = composer;
        this.group = group;
    }

    /** Has the group composed again. */
    public void invalidate() {
        composer.invalidate(this);
    }

    void read(SnapshotState state) {
        if (reads.add(state)) {
            state.reader(this, true);
        }
    }

    void clearReads() {
        for (SnapshotState state : reads) {
            state.reader(this, false);
        }
        reads.clear();
    }
}
