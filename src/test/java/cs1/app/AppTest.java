/*
 * Drives whole apps through the launcher and checks what the activity does with them: which app
 * class starts, how errors become alerts, what a refused camera does, and how drawing,
 * orientation, touches and swipes behave. Each test starts an app whose run() body appends values
 * to results from the app's thread, while the test thread sends touches and answers alerts. touch
 * waits on the size of results, so each event reaches the app only after it has reached the
 * matching wait. Launcher.runApp then lets the app's thread finish before the results and the
 * screen are checked.
 */
package cs1.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import cs1.app.core.Shared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The start, the canvas's state, touches, swipes and alerts, through the activity. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Filled from the app's thread in the order the app reaches each step; its size is how touch
     * knows which wait the app has got to.
     */
    private final List<Object> results = new ArrayList<>();

    /** Touches the view once the app has given that many results and waits for a touch. */
    private void touch(int after, int action, float x, float y, long time) {
        // Both conditions matter: the count shows the app has passed its earlier steps, and the
        // listener shows the view is taking touches, so the event is not sent before the app is
        // ready for it.
        Launcher.idleWhile(() -> results.size() < after
                || shadowOf(Shared.mainView).getOnTouchListener() == null);
        // The down time is always 0 and the event time is the given time; the swipe test passes 0,
        // 50 and 100 ms so its events are spaced in time.
        Shared.mainView.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    /**
     * Each row is {x, y, results needed}, and each tap is a single ACTION_DOWN at time 0, so {300,
     * 100, 2} waits until the app has given two results before touching (300, 100).
     */
    private void taps(float[][] taps) {
        for (float[] tap : taps) {
            touch((int) tap[2], MotionEvent.ACTION_DOWN, tap[0], tap[1], 0);
        }
    }

    /** Waits for the app's alert, checks it and presses OK. */
    private static void answerAlert(String title, String message) {
        // Checking isShowing as well as null matters: after one alert is answered it stays the
        // latest until the next appears, so this waits for the new one.
        Launcher.idleWhile(() -> ShadowAlertDialog.getLatestAlertDialog() == null
                || !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(alert).getTitle().toString());
        assertEquals(message, shadowOf(alert).getMessage().toString());
        // Clicking OK posts work to the main looper, which is idled once so the dismissal takes
        // effect before the next alert is awaited.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsTheAppThatTheLabelNames() {
        // null keeps the manifest's label, so the app is MyApp, whose drawing is expected to give
        // six shapes and red at (80, 100).
        Launcher.start(null);
        Launcher.runApp();
        assertTrue(Shared.mainApp instanceof MyApp);
        assertEquals(6, Shared.mainView.getShapes().size());
        assertEquals(Color.RED, Launcher.screen().getPixel(80, 100));
    }

    @Test
    public void reportsAnAppThatCannotBeCreatedOrRun() {
        Launcher.start("canvas");  // a class with no run()
        answerAlert("Run Error", "Could not find:\n\npublic void run()");
        Launcher.start("NoSuchApp");
        // An unknown label gives two alerts in turn: the creation failure, then the run failure
        // for the app that was never made.
        answerAlert("Create Error", "Ensure AndroidManifest.xml has the correct app name and package");
        answerAlert("Run Error", "The app was not created and cannot run");
        Launcher.runApp();
        assertFalse(Launcher.appThread.isAlive());
        // the alerts gave focus back: no second setup turns the landscape matrix again
        Launcher.controller.windowFocusChanged(true);
        // The origin must map to (canvasWidth, 0), which is the landscape rule (width - y, x) with
        // x = y = 0.
        float[] origin = {0, 0};
        Shared.landscapeMatrix.mapPoints(origin);
        assertEquals(Shared.canvasWidth, origin[0], 0);
        assertEquals(0, origin[1], 0);
    }

    @Test
    public void refusedCameraEndsTheApp() {
        Launcher.start(null);
        try {
            // The activity answers a denied CAMERA result for its request code by throwing, so the
            // test fails if this call returns.
            Launcher.controller.get().onRequestPermissionsResult(CS1AppActivity.REQUEST_CAMERA,
                    new String[] {"android.permission.CAMERA"}, new int[] {PackageManager.PERMISSION_DENIED});
            fail();
        } catch (RuntimeException e) {
            assertEquals("User did not give camera permission", e.getMessage());
        }
    }

    @Test
    public void clearsSetsTheBackgroundAndSleeps() {
        // runToEnd runs the body on the app's thread and waits for it to end, so the checks below
        // see the final state.
        TestApp.runToEnd(() -> {
            canvas.drawCircle(100, 100, 50, "red");
            canvas.clear();
            canvas.setBackground("yellow");
            long start = System.nanoTime();
            canvas.sleep(0.2);
            // The time slept in nanoseconds; 0.2 seconds must give at least 200,000,000.
            results.add(System.nanoTime() - start);
        });
        // clear removed the circle from the view's shapes, and the yellow background shows where
        // it was.
        assertTrue(Shared.mainView.getShapes().isEmpty());
        assertEquals(Color.YELLOW, Launcher.screen().getPixel(100, 100));
        assertTrue((Long) results.get(0) >= 200_000_000);
    }

    @Test
    public void turnsDrawingAndTouchesWithTheOrientation() {
        // start rather than runToEnd, since the app waits for touches that the test must send
        // while it runs.
        TestApp.start(() -> {
            results.add(canvas.getWidth());
            canvas.setLandscape();
            results.add(canvas.getWidth());
            // Worked through the landscape rule: the tap at view (300, 100) is app point (100,
            // 20), since 300 = 320 - 20 with the portrait width 320.
            results.add(canvas.waitForTouch().getPoint());
            canvas.setPortrait();
            canvas.setLandscape();
            canvas.drawSquare(100, 20, 10, "blue");
            canvas.setPortrait();
            canvas.setLandscape();
            results.add(canvas.waitForTouch().getPoint());
            canvas.setPortrait();
            // Back in portrait the third tap, (50, 60), reaches the app unchanged.
            results.add(canvas.waitForTouch().getPoint());
        });
        // landscape: the app's (x, y) is the view's (width - y, x)
        taps(new float[][] {{300, 100, 2}, {300, 100, 3}, {50, 60, 4}});
        Launcher.runApp();
        assertEquals(320.0, results.get(0));
        assertEquals(470.0, results.get(1));
        assertEquals("(100.0, 20.0)", results.get(2).toString());
        assertEquals("(100.0, 20.0)", results.get(3).toString());
        assertEquals("(50.0, 60.0)", results.get(4).toString());
        // The square drawn in landscape at (100, 20) shows at view (100, 20) once the app ends in
        // portrait, and at the mapped point (300, 100) once landscape is set again.
        assertEquals(Color.BLUE, Launcher.screen().getPixel(100, 20));
        canvas.setLandscape();
        assertEquals(Color.BLUE, Launcher.screen().getPixel(300, 100));
    }

    @Test
    public void waitsForATouchOnAShapeOrInARectangle() {
        TestApp.start(() -> {
            canvas.drawCircle(100, 100, 20, "red");
            Shape circle = Shared.getCurrentView().getShapes().get(0);
            // The first tap, (150, 150), lies outside the circle of radius 20 about (100, 100) and
            // is passed over; (105, 95) is inside and becomes the result.
            results.add(canvas.waitForTouch(circle).getPoint());
            // (60, 30) is outside the rectangle from (10, 20) to (50, 60) because 60 > 50, so the
            // wait goes on to (20, 30).
            results.add(canvas.waitForTouch(new Point(10, 20), new Point(50, 60)).getPoint());
            // The same rectangle given as four numbers; (40, 50) is inside it.
            results.add(canvas.waitForTouch(10, 20, 50, 60).getPoint());
        });
        // x, y, and the results the app has given by then
        taps(new float[][] {{150, 150, 0}, {105, 95, 0}, {60, 30, 1}, {20, 30, 1}, {40, 50, 2}});
        Launcher.runApp();
        assertEquals("(105.0, 95.0)", results.get(0).toString());
        assertEquals("(20.0, 30.0)", results.get(1).toString());
        assertEquals("(40.0, 50.0)", results.get(2).toString());
    }

    @Test
    public void waitsForASwipeAndTellsTheShapeItEndsOn() {
        TestApp.start(() -> {
            canvas.drawCircle(200, 300, 30, "red");
            canvas.drawSquare(200, 300, 20, "blue");
            results.add(canvas.waitForSwipe());
        });
        // Each step waits only for the listener, since the app gives no result until the swipe
        // ends.
        touch(0, MotionEvent.ACTION_DOWN, 100, 100, 0);
        touch(0, MotionEvent.ACTION_MOVE, 150, 200, 50);
        touch(0, MotionEvent.ACTION_UP, 200, 300, 100);
        Launcher.runApp();
        Swipe swipe = (Swipe) results.get(0);
        assertEquals("(100.0, 100.0)", swipe.getStart().toString());
        assertEquals("(200.0, 300.0)", swipe.getEnd().toString());
        // From (100, 100) to (200, 300), dx is 100 and dy is 200, so dy is twice dx; the
        // velocities keep the same ratio to within 1.
        assertEquals(2 * swipe.getDx(), swipe.getDy(), 1e-9);
        assertEquals(2 * swipe.getVx(), swipe.getVy(), 1);
        assertTrue(swipe.getVx() > 0);
        // The end point (200, 300) is inside both the circle and the square; the shape expected is
        // the second one drawn, the square.
        assertSame(Shared.mainView.getShapes().get(1), swipe.getShape());
    }
}
