/*
 * Stores vertices as a flat array of x, y pairs that every operation walks two at a time.
 * getCenter averages the vertices, and moveTo shifts every vertex by the offset from that average.
 * scale pulls each vertex toward that average or pushes it away. contains uses even-odd ray
 * crossing, and draw closes a path through the vertices in order. Subclasses fix the layout of the
 * same array.
 */
package cs1.app;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * A polygon by its vertices, visited in order.
 */
public class Polygon extends Shape {
    /** The vertices as x, y pairs. */
    protected final double[] coords;

    public Polygon(double... coordinates) {
        // Cloned, so later writes to the caller's array do not move the shape. The array must hold
        // an even number of values, because the loops read coords[i + 1].
        coords = coordinates.clone();
    }

    /**
     * Gets the center, the mean of the vertices.
     * @return the center
     */
    @Override
    public Point getCenter() {
        double x = 0;
        double y = 0;
        for (int i = 0; i < coords.length; i += 2) {
            x += coords[i];
            y += coords[i + 1];
        }
        // With no vertices, count is 0 and both means are NaN (0.0 / 0).
        int count = coords.length / 2;
        return new Point(x / count, y / count);
    }

    @Override
    public void moveBy(double dx, double dy) {
        for (int i = 0; i < coords.length; i += 2) {
            coords[i] += dx;
            coords[i + 1] += dy;
        }
    }

    @Override
    public void moveTo(double cx, double cy) {
        Point center = getCenter();
        moveBy(cx - center.getX(), cy - center.getY());
    }

    /**
     * Tells whether a point is inside, by counting the edges that a ray to its right crosses.
     */
    @Override
    public boolean contains(Point p) {
        boolean inside = false;
        // j trails i by one vertex and starts at the last, so each pass tests the edge from vertex
        // j to vertex i, including the closing edge.
        for (int i = 0, j = coords.length - 2; i < coords.length; j = i, i += 2) {
            double xi = coords[i], yi = coords[i + 1], xj = coords[j], yj = coords[j + 1];
            // An edge counts only if it straddles the horizontal line through p, which also keeps
            // yj - yi nonzero in the division. The x where the edge meets that line is then
            // compared with p's. For example, in the square 0..10 with p = (5,5), only the side
            // edges straddle; the one at x = 10 lies right of p and the one at x = 0 does not, so
            // there is one flip and p is inside.
            if ((yi > p.getY()) != (yj > p.getY())
                    && p.getX() < xi + (p.getY() - yi) * (xj - xi) / (yj - yi)) {
                inside = !inside;
            }
        }
        return inside;
    }

    @Override
    public void draw(Canvas g) {
        Path path = new Path();
        path.moveTo((float) coords[0], (float) coords[1]);
        for (int i = 2; i < coords.length; i += 2) {
            path.lineTo((float) coords[i], (float) coords[i + 1]);
        }
        // Closing adds the edge from the last vertex back to the first, which matches contains'
        // wrap-around edge.
        path.close();
        g.drawPath(path, customPaint.fillPaint);
        g.drawPath(path, customPaint.strokePaint);
    }

    @Override
    public void scale(double factor) {
        // The center is taken once before the loop, since moving the vertices would change their
        // mean.
        Point center = getCenter();
        for (int i = 0; i < coords.length; i += 2) {
            // For example, factor 2 about center (5,5) sends (0,0) to (-5,-5).
            coords[i] = center.getX() + (coords[i] - center.getX()) * factor;
            coords[i + 1] = center.getY() + (coords[i + 1] - center.getY()) * factor;
        }
    }
}
