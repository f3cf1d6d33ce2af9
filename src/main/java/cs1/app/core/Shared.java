/*
 * Static state that links the activity, the view and the app's thread. The activity fills the
 * public fields, and the listeners run on the UI thread, putting touches and swipes into blocking
 * queues. The app's thread takes from those queues and waits while they are empty. Positions are
 * mapped back to the app's coordinates through viewInverseMatrix, and a fling is tagged with the
 * topmost drawn shape under its end point. setupDetectors must run before swipeListener gets an
 * event, because that listener uses the detector it creates.
 */
package cs1.app.core;

import android.app.Activity;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cs1.app.Point;
import cs1.app.Shape;
import cs1.app.Swipe;
import cs1.app.Touch;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The state that the activity sets up and the static canvas methods use.
 */
public class Shared {
    /**
     * Hands items from the UI thread to the app's thread, which waits in take() for the next one.
     */
    public static class Handoff<T> extends LinkedBlockingQueue<T> {
        @Override
        public T take() {
            try {
                return super.take();
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked, so callers of take need no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    public static Activity uiThread;
    public static LinearLayout mainLayout;
    public static CS1AppView mainView;
    public static Object mainApp;
    public static int canvasWidth;
    public static int canvasHeight;

    public static final Matrix portraitMatrix = new Matrix();
    public static final Matrix landscapeMatrix = new Matrix();
    public static Matrix viewMatrix = portraitMatrix;
    /** Maps the view's coordinates back to the app's. */
    public static Matrix viewInverseMatrix = new Matrix();

    public static final Handoff<Touch> touchBlock = new Handoff<>();
    public static final Handoff<Swipe> swipeBlock = new Handoff<>();

    private static GestureDetector gestureDetector;

    /** Hands each touch down on the view to touchBlock. */
    public static final View.OnTouchListener touchListener = (view, event) -> {
        // Only the finger going down is queued. Moves and lifts are consumed but dropped.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchBlock.add(new Touch(toApp(event)));
        }
        // Returning true claims the gesture, so the later events of the same touch keep coming to
        // this listener.
        return true;
    };

    /** Passes the view's touches to the gesture detector, which hands each fling to swipeBlock. */
    public static final View.OnTouchListener swipeListener =
            (view, event) -> gestureDetector.onTouchEvent(event);

    public static int getWidth() {
        return canvasWidth;
    }

    public static int getHeight() {
        return canvasHeight;
    }

    public static CS1AppView getCurrentView() {
        return mainView;
    }

    private static Point toApp(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        // mapPoints transforms the array in place.
        viewInverseMatrix.mapPoints(point);
        return new Point(point[0], point[1]);
    }

    /** Makes the gesture detector; runs on the UI thread. */
    public static void setupDetectors() {
        gestureDetector = new GestureDetector(uiThread, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;  // so that the rest of the gesture comes too
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                Swipe swipe = new Swipe(toApp(e1), toApp(e2), vx, vy);
                // the last shape drawn is on top
                for (Shape shape : mainView.getShapes()) {
                    if (shape.contains(swipe.getEnd())) {
                        swipe.setShape(shape);
                    }
                }
                // The swipe is queued even when no shape was hit.
                swipeBlock.add(swipe);
                return true;
            }
        });
    }
}
