package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

// Tracks whether the IME insets type is currently controllable.
public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeControllable;

    /**
     * The AtomicBoolean is shared with the caller, so writes from this callback are visible to
     * readers on other threads.
     */
    public InsetsVisibilityListener(AtomicBoolean imeControllable) {
        this.imeControllable = imeControllable;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // 8 is the value of WindowInsets.Type.ime().
        imeControllable.set((typeMask & 8) != 0);
    }
}
