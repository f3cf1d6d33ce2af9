/*
 * A two-vertex polygon whose hit test measures the distance to the segment instead of counting ray
 * crossings. Both drawLine calls draw with the style's width.
 */
package cs1.app;

import android.graphics.Canvas;

/**
 * A line between two points: a polygon of two vertices, as thick as its style's width.
 */
public class Line extends Polygon {
    public Line(double x1, double y1, double x2, double y2) {
        super(x1, y1, x2, y2);
    }

    /**
     * Tells whether a point is near the line, measured to the nearest point of the line.
     */
    @Override
    public boolean contains(Point p) {
        double dx = coords[2] - coords[0];
        double dy = coords[3] - coords[1];
        double lengthSquared = dx * dx + dy * dy;
        // A zero-length line has no direction, so t is 0 and the distance is measured to its
        // single point.
        double t = lengthSquared == 0 ? 0
                : ((p.getX() - coords[0]) * dx + (p.getY() - coords[1]) * dy) / lengthSquared;
        // Clamping t to 0..1 keeps the nearest point on the segment rather than on the infinite
        // line. For example, on (0,0) to (10,0) the point (15,3) gives t = 1.5, which is clamped
        // to 1, so the distance is measured to (10,0).
        t = Math.max(0, Math.min(1, t));
        return getDistance(coords[0] + t * dx, coords[1] + t * dy, p.getX(), p.getY()) <= getReach();
    }

    @Override
    public void draw(Canvas g) {
        float x1 = (float) coords[0], y1 = (float) coords[1], x2 = (float) coords[2], y2 = (float) coords[3];
        // The fill paint also carries the width, so a line styled "filled" only still draws at
        // full thickness.
        g.drawLine(x1, y1, x2, y2, customPaint.fillPaint);
        g.drawLine(x1, y1, x2, y2, customPaint.strokePaint);
    }
}
