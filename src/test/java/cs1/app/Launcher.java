/*
 * Builds the activity as Android would and pumps Robolectric's main looper while the app runs on
 * its own thread. start puts back the static state a new process would have, sets up the activity
 * and gives it window focus, then takes the app's thread to be the one that did not exist before
 * focus. idleWhile and runApp run the main looper so the app's drawing, dialogs and touches are
 * handled, and screen draws the decor view into a bitmap for the tests to read.
 */
package cs1.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import cs1.app.core.Shared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part: starts CS1AppActivity as Android would, with the app that the
 * manifest's label names, runs it while it draws, and saves what the window shows in
 * target/MyApp.png. Started by `mvn test -Dtest=Launcher`; the tests start their apps
 * through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Every wait gives up after ten seconds, so a stuck app ends its test instead of hanging it.
     */
    private static final long LIMIT_MILLIS = 10000;

    /** The app's thread, which the activity starts on gaining window focus. */
    public static Thread appThread;
    public static ActivityController<CS1AppActivity> controller;

    /**
     * Starts the activity, with the app class of the given label, or the manifest's when null,
     * in a fresh process's state.
     */
    public static void start(String label) {
        if (label != null) {
            RuntimeEnvironment.getApplication().getApplicationInfo().nonLocalizedLabel = label;
        }
        // the device plays any sound file it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Shared is static and outlives each activity, so the app and the matrices are set back to
        // their starting values; otherwise an earlier test's landscape matrix would turn this
        // one's drawing.
        Shared.mainApp = null;
        Shared.landscapeMatrix.reset();
        Shared.viewMatrix = Shared.portraitMatrix;
        Shared.viewInverseMatrix.reset();
        controller = Robolectric.buildActivity(CS1AppActivity.class).setup();
        // Threads alive before focus is given; a thread found afterwards that is not among them is
        // taken as the app's, and if several appear the last one iterated is kept.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        controller.windowFocusChanged(true);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                appThread = thread;
            }
        }
    }

    /** Runs the main looper while busy, up to a time limit. */
    public static void idleWhile(BooleanSupplier busy) {
        long end = System.currentTimeMillis() + LIMIT_MILLIS;
        // Sleeping 5 ms between idles leaves the app's thread time to post its next work.
        while (busy.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One more idle after the loop handles work posted just before busy turned false.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the app's thread ends, up to a time limit. */
    public static void runApp() {
        // Returns once the thread is dead or the limit has passed, so callers still check the
        // state they expect.
        idleWhile(appThread::isAlive);
    }

    /** Draws what the window shows. */
    public static Bitmap screen() {
        View window = controller.get().getWindow().getDecorView();
        // ARGB_8888 keeps full colour, so getPixel gives exact values such as 0xFF008000.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void start() throws Exception {
        // Runs the manifest's app and saves its final screen; PNG is lossless, so the quality of
        // 100 does not change the pixels.
        start(null);
        runApp();
        String path = "target/MyApp.png";
        try (FileOutputStream out = new FileOutputStream(path)) {
            screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The app's window: " + path);
    }
}
