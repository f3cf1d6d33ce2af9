/*
 * Lets each test be an app: the body is kept in a static field that run() calls on the app's
 * thread, so start sets it before the launcher creates the app.
 */
package cs1.app;

/** An app whose run() runs the body that a test gives it, started through the launcher. */
public class TestApp {
    private static Runnable body;

    public void run() {
        body.run();
    }

    public static void start(Runnable body) {
        TestApp.body = body;
        Launcher.start("TestApp");
    }

    /** Runs the body as an app, until it ends. */
    public static void runToEnd(Runnable body) {
        start(body);
        Launcher.runApp();
    }
}
