/*
 * Models an ellipse by a center point and separate horizontal and vertical radii. Moving replaces
 * the center, scaling changes only the radii, and contains and draw both work from these three
 * values, using paints that draw reads from customPaint.
 */
package cs1.app;

import android.graphics.Canvas;

import cs1.app.core.Utils;

public class Ellipse extends Shape {
    private Point center;
    private double horizRadius;
    private double vertRadius;

    public Ellipse(double cx, double cy, double horizRadius, double vertRadius) {
        this(new Point(cx, cy), horizRadius, vertRadius);
    }

    public Ellipse(Point cen, double horizRadius, double vertRadius) {
        this.center = new Point(cen);
        this.horizRadius = horizRadius;
        this.vertRadius = vertRadius;
    }

    public double getHorizRadius() {
        return horizRadius;
    }

    public double getVertRadius() {
        return vertRadius;
    }

    @Override
    public Point getCenter() {
        return new Point(center);
    }

    @Override
    public void moveBy(double dx, double dy) {
        center = new Point(center.getX() + dx, center.getY() + dy);
    }

    @Override
    public void moveTo(double cx, double cy) {
        center = new Point(cx, cy);
    }

    @Override
    public boolean contains(Point p) {
        double dx = p.getX() - center.getX();
        double dy = p.getY() - center.getY();
        // A point is inside when (dx/a)² + (dy/b)² ≤ 1; with radii 4 and 2, the offset (2, 1)
        // gives 4/16 + 1/4 = 0.5, so it is inside.
        return (dx * dx) / (horizRadius * horizRadius) +
                (dy * dy) / (vertRadius * vertRadius) <= 1.0;
    }

    @Override
    public void draw(Canvas g) {
        // The bounding box is the center plus or minus each radius; center (10, 20) with radii 4
        // and 2 gives left 6, top 18, right 14, bottom 22.
        float left = (float) (center.getX() - horizRadius);
        float top = (float) (center.getY() - vertRadius);
        float right = (float) (center.getX() + horizRadius);
        float bottom = (float) (center.getY() + vertRadius);

        // The fill is drawn first so the outline stays visible on top of it.
        g.drawOval(left, top, right, bottom, customPaint.fillPaint);
        g.drawOval(left, top, right, bottom,
                customPaint.strokePaint);
    }

    @Override
    public void scale(double factor) {
        // The center stays fixed, so the ellipse grows or shrinks about it.
        horizRadius = horizRadius * factor;
        vertRadius = vertRadius * factor;
    }

    @Override
    public String toString() {
        return Utils.getColorName(getFillColor()) + ", center " + getCenter().toString()
                + ", W=" + horizRadius + ", H=" + vertRadius;
    }
}
