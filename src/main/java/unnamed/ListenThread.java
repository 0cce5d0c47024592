/*
 * A plain Thread subclass that only runs the runnable it is given.
 */
package unnamed;

/** The thread that reads the microphone while ListenService listens. */
public final class ListenThread extends Thread {
    public ListenThread(Runnable runnable) {
        super(runnable);
    }
}
