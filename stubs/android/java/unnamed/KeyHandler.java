package unnamed;

/** Stands for the onKeyEvent block: whether the key event was handled. */
public interface KeyHandler {
    boolean onKeyEvent(android.view.KeyEvent event);
}
