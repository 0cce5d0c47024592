// Stand-in for androidx.activity's ComponentActivity as an ActivityResultRegistryOwner (its
// registry in field m, permission results coming back through onRequestPermissionsResult) and
// with its OnBackPressedDispatcher (the callbacks BackHandler adds, the latest first).
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public class HostActivity extends Activity implements ResultRegistryOwner {
    public final ResultRegistry m = new ResultRegistry(this);
    public final ArrayList<Function0> backCallbacks = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        m.dispatch(requestCode, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onBackPressed() {
        if (backCallbacks.isEmpty()) {
            super.onBackPressed();
        } else {
            // Runs the newest callback with no enabled check; OnBackPressedDispatcher skips
            // disabled callbacks and goes to the next enabled one.
            backCallbacks.get(backCallbacks.size() - 1).invoke();
        }
    }
}
