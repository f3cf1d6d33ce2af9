/*
 * Corners run clockwise on screen from the upper left, so coords[4..5] is the lower right.
 */
package cs1.app;

/**
 * An axis-aligned rectangle by its center and size.
 */
public class Rectangle extends Polygon {
    public Rectangle(double cx, double cy, double width, double height) {
        super(cx - width / 2, cy - height / 2, cx + width / 2, cy - height / 2,
                cx + width / 2, cy + height / 2, cx - width / 2, cy + height / 2);
    }
}
