/*
 * Supplies an Android Bundle on request through a single method.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getBundle();
}
