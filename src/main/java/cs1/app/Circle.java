/*
 * An ellipse whose horizontal and vertical radii are both the given radius.
 */
package cs1.app;

public class Circle extends Ellipse {
    public Circle(double cx, double cy, double radius) {
        super(cx, cy, radius, radius);
    }
}
