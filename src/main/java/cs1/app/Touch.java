/*
 * Wraps one touch point. Shared queues one for each finger that goes down on the view.
 */
package cs1.app;

/**
 * Where the user touched the canvas, in the app's coordinates.
 */
public class Touch {
    private final Point point;

    public Touch(Point point) {
        this.point = point;
    }

    public Point getPoint() {
        return point;
    }
}
