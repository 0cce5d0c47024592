/*
 * Declares no onAbandoned, which Compose's RememberObserver also has.
 */
package unnamed;

/** Stands for Compose's RememberObserver: told when a remembered value enters or leaves composition. */
public interface RememberObserver {
    void onRemembered();

    void onForgotten();
}
