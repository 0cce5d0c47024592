package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.DisposableHandle;

/**
 * Supports two handler variants:
 *  - kind 0: user-supplied callback; toString uses its simple class name and an identity hash suffix
 *  - any other kind: a dispose handle; toString prefixes with "DisposeOnCancel"
 */
public final class CancelHandler implements CancelHandlerBase {

    /** 0 = user-supplied callback; otherwise a dispose handle. */
    public final byte kind;
    public final Object target;

    public CancelHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final String toString() {
        byte kind = this.kind;
        Object target = this.target;
        String result;
        switch (kind) {
            case 0:
                // Kind 0 requires a UnaryCallback target, or the cast throws ClassCastException.
                // The hash suffix is this handler's identity, not the callback's.
                result = "CancelHandler.UserSupplied[" + ((UnaryCallback)target).getClass().getSimpleName() + "@" +
                        DebugStringsKt.getHexAddress(this) + "]";
                break;
            default:
                // The output relies on the handle's own toString.
                result = "DisposeOnCancel[" + (DisposableHandle)target + "]";
                break;
        }

        return result;
    }
}
