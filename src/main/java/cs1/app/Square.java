/*
 * A rectangle whose width and height are both the side length.
 */
package cs1.app;

public class Square extends Rectangle {
    public Square(double cx, double cy, double sideLength) {
        super(cx, cy, sideLength, sideLength);
    }
}
