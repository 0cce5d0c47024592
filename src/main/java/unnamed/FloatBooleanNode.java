package unnamed;

// Stores a float value and a boolean flag and copies them into a FloatBoolHolder,
// reusing the given holder when there is one.
public final class FloatBooleanNode extends ModifierNode implements ParentDataProvider {
    public float alpha;
    public boolean enabled;

    @Override
    public final Object createModifierElement(Object previous) {
        FloatBoolHolder holder;
        // Null or any other type gets a fresh holder. A reused holder is changed in place, so its
        // earlier values are overwritten.
        if (previous instanceof FloatBoolHolder) {
            holder = (FloatBoolHolder)previous;
        } else {
            holder = null;
        }

        if (holder == null) {
           holder = new FloatBoolHolder();
        }

        holder.alpha = this.alpha;
        holder.enabled = this.enabled;
        return holder;
    }
}
