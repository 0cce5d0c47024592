package unnamed;

/** Stands for Compose's RowColumnParentData: weight and fill. */
public final class FloatBoolHolder {
    public float alpha;
    public boolean enabled;
}
