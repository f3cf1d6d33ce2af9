/*
 * A zero-permit semaphore: block waits for a permit and release adds one, so a release that comes
 * first is not lost.
 */
package cs1.app.core;

import java.util.concurrent.Semaphore;

/**
 * Holds the app's thread until the UI thread lets it go, as when a dialog is answered.
 */
public class AppBlocker {
    private static final Semaphore released = new Semaphore(0);

    public static void block() {
        released.acquireUninterruptibly();
    }

    public static void release() {
        released.release();
    }
}
