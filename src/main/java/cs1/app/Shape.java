/*
 * The base of every drawable shape. Each shape owns two paints, set by parsing a style string, and
 * draw uses them fill first, outline second. Each subclass supplies its own center, movement, hit
 * test and scaling. The outline width also sets line thickness, text size and the touch reach that
 * hit tests use, and getDistance serves those tests.
 */
package cs1.app;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cs1.app.core.Utils;

/**
 * The base of every shape drawn on the canvas: its style, its place and its size.
 */
public abstract class Shape {
    /**
     * The paints a shape is drawn with: the fill first, then the outline.
     */
    public static class CustomPaint {
        public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CustomPaint() {
            // Only the stroke paint is switched to stroke style; the fill paint keeps Paint's
            // default fill style.
            strokePaint.setStyle(Paint.Style.STROKE);
        }
    }

    protected final CustomPaint customPaint = new CustomPaint();
    private int fillColor = Color.BLACK;

    /**
     * Sets the style from a string such as "red", "red/green: filled, outlined" or "blue: 5":
     * the fill colour, the outline colour after a slash (the fill colour when there is none),
     * and after the colon the words filled and outlined (both when neither is given) and the
     * width of the outline, which is also the thickness of a line or point and the size of a text.
     * @param style  the style string
     */
    public void setStyle(String style) {
        // Splitting at the first colon only means parts has a single element when there is no
        // colon.
        String[] parts = style.split(":", 2);
        String[] colors = parts[0].split("/");
        // fillColor is kept even when the shape is not filled, so getFillColor reports the named
        // colour either way.
        fillColor = Utils.getColor(colors[0]);
        int strokeColor = colors.length > 1 ? Utils.getColor(colors[1]) : fillColor;
        boolean filled = false;
        boolean outlined = false;
        float width = 0;  // a hairline
        // For example, "red/black: 3" gives a red fill, a black outline and width 3. Since neither
        // word appears, both parts are drawn.
        for (String word : parts.length > 1 ? parts[1].split(",") : new String[0]) {
            word = word.trim();
            if (word.equals("filled")) {
                filled = true;
            } else if (word.equals("outlined")) {
                outlined = true;
            } else if (!word.isEmpty()) {
                // Any other nonblank word is read as the width, and a later number replaces an
                // earlier one. A word that is not a number throws NumberFormatException.
                width = Float.parseFloat(word);
            }
        }
        if (!filled && !outlined) {
            filled = outlined = true;
        }
        // A part that is turned off gets a transparent paint, so draw always makes both calls.
        customPaint.fillPaint.setColor(filled ? fillColor : Color.TRANSPARENT);
        customPaint.strokePaint.setColor(outlined ? strokeColor : Color.TRANSPARENT);
        // Both paints get the width, because points and lines draw with the fill paint too, and
        // there the width is their thickness.
        customPaint.fillPaint.setStrokeWidth(width);
        customPaint.strokePaint.setStrokeWidth(width);
    }

    public int getFillColor() {
        return fillColor;
    }

    /**
     * How far from a line or point a touch may land and still be on it.
     */
    protected double getReach() {
        // For example, width 4 gives a reach of 7, and a hairline gives 5.
        return customPaint.strokePaint.getStrokeWidth() / 2 + 5;
    }

    public abstract Point getCenter();

    public abstract void moveBy(double dx, double dy);

    public abstract void moveTo(double cx, double cy);

    public abstract boolean contains(Point p);

    public abstract void draw(Canvas g);

    /**
     * Scales the shape about its center.
     * @param factor  the scale factor
     */
    public abstract void scale(double factor);

    /**
     * Gets the distance between two points given by their coordinates.
     * @param x1  the x value of the first point
     * @param y1  the y value of the first point
     * @param x2  the x value of the second point
     * @param y2  the y value of the second point
     * @return the distance between the two points
     */
    public static double getDistance(double x1, double y1, double x2, double y2) {
        // Math.hypot avoids overflow in the squares of very large differences.
        return Math.hypot(x2 - x1, y2 - y1);
    }

    public static double getDistance(Point p1, Point p2) {
        return getDistance(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }
}
