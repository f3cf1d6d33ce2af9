/*
 * Text keeps its own center and font size instead of vertices. A nonzero style width becomes the
 * size. Measuring and drawing each build a fresh paint from the fill paint, with that size and
 * centered alignment, so the text takes the fill colour and is hidden when not filled.
 */
package cs1.app;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A line of text centred on its point, drawn in its fill colour; the style's width is its size.
 */
public class Text extends Shape {
    private Point center;
    private final String text;
    private double size = 20;

    public Text(double x, double y, String text) {
        center = new Point(x, y);
        this.text = text;
    }

    @Override
    public void setStyle(String style) {
        super.setStyle(style);
        // A width of 0, the hairline default, leaves the size unchanged, 20 at first.
        if (customPaint.strokePaint.getStrokeWidth() > 0) {
            size = customPaint.strokePaint.getStrokeWidth();
        }
    }

    private Paint getPaint() {
        // The paint is copied so that setting size and alignment does not change the shape's fill
        // paint.
        Paint paint = new Paint(customPaint.fillPaint);
        paint.setTextSize((float) size);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    @Override
    public Point getCenter() {
        return new Point(center);
    }

    @Override
    public void moveBy(double dx, double dy) {
        moveTo(center.getX() + dx, center.getY() + dy);
    }

    @Override
    public void moveTo(double cx, double cy) {
        center = new Point(cx, cy);
    }

    @Override
    public boolean contains(Point p) {
        // The hit box spans the measured width of the text and the font size as its height,
        // centered on the point.
        return Math.abs(p.getX() - center.getX()) <= getPaint().measureText(text) / 2
                && Math.abs(p.getY() - center.getY()) <= size / 2;
    }

    @Override
    public void draw(Canvas g) {
        Paint paint = getPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down to center the glyphs. For example, ascent -20 and descent 5 put the
        // baseline 7.5 below the center.
        g.drawText(text, (float) center.getX(),
                (float) (center.getY() - (metrics.ascent + metrics.descent) / 2), paint);
    }

    @Override
    public void scale(double factor) {
        // Only the size changes. A later setStyle with a nonzero width replaces it.
        size = size * factor;
    }
}
