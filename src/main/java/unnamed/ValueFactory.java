/*
 * Supplies a new ColorValue on each get. Kind 0 gives a fixed ARGB color, and every other kind
 * gives ColorValue.DEFAULT.
 */
package unnamed;

public final class ValueFactory implements ValueSupplier {

    /**
     * Shared instances for the two kinds; any other byte passed to the constructor behaves like
     * kind 1.
     */
    public static final ValueFactory fixedColorSupplier = new ValueFactory((byte)0);
    public static final ValueFactory defaultColorSupplier      = new ValueFactory((byte)1);

    public final byte kind;

    public ValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    // ARGB 0x4DFFEB3B
                    long color = RuntimeUtils.colorFromArgb(1308617531);
                    return new ColorValue(color);
                }
            default:
                {
                    // A fresh ColorValue is created on each call even though the value never
                    // changes.
                    long color = ColorValue.DEFAULT;
                    return new ColorValue(color);
                }
        }
    }
}
