/*
 * A circular sector. contains asks that a point lie inside the whole circle and that its angle
 * from the center fall within the swept arc. draw fills the arc closed through the center, then
 * outlines it.
 */
package cs1.app;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A slice of a circle, from its start angle through its pie angle, in degrees clockwise from
 * the positive x axis, as Canvas.drawArc takes them.
 */
public class Pie extends Circle {
    private final double startAngle;
    private final double pieAngle;

    public Pie(double cx, double cy, double radius, double startAngle, double pieAngle) {
        super(cx, cy, radius);
        this.startAngle = startAngle;
        this.pieAngle = pieAngle;
    }

    @Override
    public boolean contains(Point p) {
        Point center = getCenter();
        // With y pointing down, atan2 gives angles that grow clockwise, as drawArc's angles do, in
        // the range -180..180.
        double angle = Math.toDegrees(Math.atan2(p.getY() - center.getY(), p.getX() - center.getX()));
        // Starting from the smaller end of the sweep lets a negative pieAngle work as well.
        double from = Math.min(startAngle, startAngle + pieAngle);
        // Java's % keeps the sign of the dividend, so adding 360 and taking % again brings the
        // offset into 0..360. For example, start 0 and pie -90 give from = -90, and a point at -45
        // gives (45 % 360 + 360) % 360 = 45, which is at most 90, so it is inside.
        return super.contains(p) && ((angle - from) % 360 + 360) % 360 <= Math.abs(pieAngle);
    }

    @Override
    public void draw(Canvas g) {
        Point center = getCenter();
        // Circle passes the radius for both radii, so the horizontal one is the radius.
        double radius = getHorizRadius();
        RectF oval = new RectF((float) (center.getX() - radius), (float) (center.getY() - radius),
                (float) (center.getX() + radius), (float) (center.getY() + radius));
        g.drawArc(oval, (float) startAngle, (float) pieAngle, true, customPaint.fillPaint);
        g.drawArc(oval, (float) startAngle, (float) pieAngle, true, customPaint.strokePaint);
    }
}
