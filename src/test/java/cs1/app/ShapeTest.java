/*
 * Checks the shape classes without running an app: how a style string sets the fill and stroke
 * paints and the stroke width, which points each shape's contains accepts, and how moves and
 * scaling change the centre and size. The style checks read customPaint directly, so they see the
 * paints the style produced rather than any drawing.
 */
package cs1.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the style string and of each shape's contains, moves and scale. */
@RunWith(RobolectricTestRunner.class)
public class ShapeTest {
    /**
     * Each style goes on a fresh circle, so no earlier style is carried over.
     */
    private static void assertStyle(String style, int fill, int stroke, float width) {
        Shape shape = new Circle(0, 0, 1);
        shape.setStyle(style);
        assertEquals(fill, shape.customPaint.fillPaint.getColor());
        assertEquals(stroke, shape.customPaint.strokePaint.getColor());
        assertEquals(width, shape.customPaint.strokePaint.getStrokeWidth(), 0);
    }

    @Test
    public void readsStyleStrings() {
        // The rules as the cases show them: one colour fills and strokes; "a/b" fills with a and
        // strokes with b, ignoring spaces and case; "filled" makes the stroke transparent and
        // "outlined" the fill; a number sets the stroke width, which is 0 when none is given.
        assertStyle("red", Color.RED, Color.RED, 0);
        assertStyle(" Red / rgb(1, 2, 3) ", Color.RED, Color.rgb(1, 2, 3), 0);
        assertStyle("red/green: filled", Color.RED, Color.TRANSPARENT, 0);
        assertStyle("red/green: outlined, 5", Color.TRANSPARENT, Color.GREEN, 5);
        assertStyle("blue: filled, outlined, 2.5", Color.BLUE, Color.BLUE, 2.5f);
    }

    /** Checks the points that are inside the shape, then those that are not. */
    private static void assertContains(Shape shape, double[] inside, double[] outside) {
        for (int i = 0; i < inside.length; i += 2) {
            assertTrue(shape.contains(new Point(inside[i], inside[i + 1])));
        }
        for (int i = 0; i < outside.length; i += 2) {
            assertFalse(shape.contains(new Point(outside[i], outside[i + 1])));
        }
    }

    @Test
    public void containsThePointsInsideOrNear() {
        // Sizes are taken about the centre: (4, 0) gives (4/4)² + 0 = 1, on the edge, and counts,
        // while (3, 1.5) gives (3/4)² + (1.5/2)² = 1.125 and is out.
        assertContains(new Ellipse(0, 0, 4, 2), new double[] {4, 0, 0, -2, 1, 1}, new double[] {3, 1.5, 5, 0});
        // 20 by 10 about (10, 10) spans x 0 to 20 and y 5 to 15, so (10, 4) and (21, 10) are each
        // 1 outside.
        assertContains(new Rectangle(10, 10, 20, 10), new double[] {1, 6, 19, 14}, new double[] {10, 4, 21, 10});
        assertContains(new Triangle(0, 0, 10, 0, 0, 10), new double[] {2, 2, 4, 5}, new double[] {6, 6, -1, 1});
        // The vertex (5, 2) makes the polygon concave, and (5, 5) falls in the notch between its
        // two legs.
        assertContains(new Polygon(0, 0, 10, 0, 10, 10, 5, 2, 0, 10),
                new double[] {2, 5, 8, 5}, new double[] {5, 5, 11, 5});
        // clockwise from the positive x axis, with y down: 0 to 90 is the lower right quarter
        assertContains(new Pie(0, 0, 10, 0, 90), new double[] {5, 5, 9, 0.1}, new double[] {-5, 5, 5, -5, 9, 9});
        // A negative sweep runs the other way: from 45 back by 90 to -45, a quarter either side of
        // the positive x axis, which holds (5, 1) and (5, -1).
        assertContains(new Pie(0, 0, 10, 45, -90), new double[] {5, 1, 5, -1}, new double[] {-5, 1, 1, 5});
        // Lines and points accept anything within 5: (50, 4) and (103, 0) are in while (50, 6) and
        // (106, 0) are out, and for the point (13, 14) is exactly 5 away while (14, 14) is about
        // 5.66.
        assertContains(new Line(0, 0, 100, 0), new double[] {50, 4, 103, 0}, new double[] {50, 6, 106, 0});
        assertContains(new Point(10, 10), new double[] {13, 14}, new double[] {14, 14});
        Text text = new Text(50, 50, "Hello");
        text.setStyle("black: 20");
        // At size 20, (45, 58) is inside the text and (45, 62) is not, and (100, 50) lies beyond
        // "Hello".
        assertContains(text, new double[] {45, 58}, new double[] {45, 62, 100, 50});
    }

    @Test
    public void movesAndScalesAboutTheCenter() {
        Ellipse ellipse = new Ellipse(10, 20, 4, 2);
        ellipse.setStyle("red");
        // The move takes the centre from (10, 20) to (15, 15), and scaling by 2 doubles the sizes
        // to 8 and 4, as toString reports.
        ellipse.moveBy(5, -5);
        ellipse.scale(2);
        assertEquals("red, center (15.0, 15.0), W=8.0, H=4.0", ellipse.toString());
        ellipse.moveTo(0, 0);
        assertTrue(ellipse.contains(new Point(7, 0)));
        ellipse.setStyle("rgb(1,2,3)");
        // toString gives the style as it was written, not a normalised colour.
        assertEquals("rgb(1,2,3), center (0.0, 0.0), W=8.0, H=4.0", ellipse.toString());

        Shape[] shapes = {new Triangle(0, 0, 6, 0, 0, 6), new Line(0, 0, 4, 4), new Square(2, 2, 4),
            new Text(2, 2, "x"), new Pie(2, 2, 3, 0, 90)};
        // For each shape, moving to (100, 200) must put its centre there, moving back by the
        // offset must restore it, and scaling by 3 must leave it where it is.
        for (Shape shape : shapes) {
            Point center = shape.getCenter();
            shape.moveTo(100, 200);
            assertEquals("(100.0, 200.0)", shape.getCenter().toString());
            shape.moveBy(center.getX() - 100, center.getY() - 200);
            shape.scale(3);
            assertEquals(center.toString(), shape.getCenter().toString());
        }
        // The square of side 4 at (2, 2), scaled by 3, is 12 wide and spans x -4 to 8, so 7.5 is
        // inside and 8.5 outside.
        assertTrue(shapes[2].contains(new Point(7.5, 2)));
        assertFalse(shapes[2].contains(new Point(8.5, 2)));
    }
}
