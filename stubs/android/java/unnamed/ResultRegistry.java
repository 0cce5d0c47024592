// Stand-in for androidx.activity's ActivityResultRegistry for the RequestPermission contract: a
// launch answers at once (posted) when the permission is granted already, else asks through
// Activity.requestPermissions, whose result comes back to the callback registered under the key.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class ResultRegistry {
    final Activity activity;
    final ArrayList<Entry> entries = new ArrayList<>();

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public Entry register(String key, EmptyOrPermissionContract contract, Function1 callback) {
        // The code is the key's hash cut to 16 bits, and a repeated key gets a second entry;
        // androidx.activity reuses a key's code and draws new codes at random.
        Entry entry = new Entry(key.hashCode() & 0xffff, contract, callback);
        entries.add(entry);
        return entry;
    }

    void dispatch(int requestCode, Object result) {
        for (Entry entry : new ArrayList<>(entries)) {
            if (entry.requestCode == requestCode) {
                entry.callback.invoke(result);
            }
        }
    }

    /** Stands for the launcher register gives. */
    public final class Entry {
        final int requestCode;
        final EmptyOrPermissionContract contract;
        final Function1 callback;

        Entry(int requestCode, EmptyOrPermissionContract contract, Function1 callback) {
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        public void launch(Object input) {
            Object result = contract.synchronousResult(activity, input);
            if (result != null) {
                new Handler(Looper.getMainLooper()).post(() -> dispatch(requestCode, result));
            } else {
                activity.requestPermissions(new String[]{(String) input}, requestCode);
            }
        }

        public void unregister() {
            entries.remove(this);
        }
    }
}
