package unnamed;

/** Stands for the Updater.init block Column, Row and Box run on a new node (kind 9): nothing to do here. */
public final class ComposeRecord implements SuspendAction {
    public final byte kind;

    public ComposeRecord(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        return kotlin.Unit.INSTANCE;
    }
}
