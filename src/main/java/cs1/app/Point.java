/*
 * A mutable position that is also a drawable shape. moveBy funnels into moveTo. getCenter returns
 * a new copy, so moving that copy leaves this point alone. contains counts any point within
 * getReach of it as a hit.
 */
package cs1.app;

import android.graphics.Canvas;

/**
 * A point: a place, and a dot when drawn, as thick as its style's width.
 */
public class Point extends Shape {
    private double x;
    private double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Point(Point p) {
        this(p.x, p.y);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public Point getCenter() {
        return new Point(this);
    }

    @Override
    public void moveBy(double dx, double dy) {
        moveTo(x + dx, y + dy);
    }

    @Override
    public void moveTo(double cx, double cy) {
        x = cx;
        y = cy;
    }

    @Override
    public boolean contains(Point p) {
        // A hairline point accepts touches within 5 units, and a width of 6 within 8.
        return getDistance(this, p) <= getReach();
    }

    @Override
    public void draw(Canvas g) {
        // drawPoint uses the paint's stroke width as the dot's size. A width of 0 draws a
        // one-pixel hairline dot.
        g.drawPoint((float) x, (float) y, customPaint.fillPaint);
        g.drawPoint((float) x, (float) y, customPaint.strokePaint);
    }

    @Override
    public void scale(double factor) {
        // a point keeps its place and its size when scaled about itself
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
