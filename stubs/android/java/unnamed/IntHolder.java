package unnamed;

/** Stands for Compose's MutableIntState (mutableIntStateOf). */
public final class IntHolder extends SnapshotState {
    public IntHolder(int value) {
        super(value);
    }

    public int getIntValue() {
        return (Integer) getValue();
    }

    public void setIntValue(int value) {
        setValue(value);
    }
}
