package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stands for two things the code merged under one name, by kind: 0 Compose's Composer.Empty (what
 * rememberedValue() gives for a slot never written, EmptySentinel.a), 15 androidx.activity's
 * ActivityResultContracts.RequestPermission (input a permission, output whether it is granted).
 */
public final class EmptyOrPermissionContract {
    public final byte kind;

    public EmptyOrPermissionContract(byte kind) {
        this.kind = kind;
    }

    /** getSynchronousResult: true when the permission is granted already, else null (ask). */
    public Object synchronousResult(Context context, Object input) {
        // Gives a bare TRUE, where androidx.activity wraps it in a SynchronousResult.
        return context.checkSelfPermission((String) input) == PackageManager.PERMISSION_GRANTED ? Boolean.TRUE : null;
    }

    @Override
    public String toString() {
        return kind == 0 ? "Empty" : "RequestPermission";
    }
}
