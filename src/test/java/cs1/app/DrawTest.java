/*
 * Checks drawing through canvas by running an app to its end and reading pixels of the window.
 * Each shape call pairs a position with a style string, and the expected table samples one pixel
 * per feature, with white where an outline, a pie's edge or a line's width should leave the
 * background. Text is checked by looking for ink near its anchor, the random helpers by their
 * ranges, and getDistance by a 3-4-5 triangle.
 */
package cs1.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import cs1.app.core.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Drawing through canvas, and its helpers. */
@RunWith(RobolectricTestRunner.class)
public class DrawTest {
    private final List<Object> results = new ArrayList<>();

    /** Tells whether anything but the white background shows near (x, y). */
    private static boolean inked(Bitmap screen, int x, int y) {
        // Scans a 31 by 21 pixel box centred on (x, y); any pixel that is not white counts as ink.
        for (int i = x - 15; i <= x + 15; i++) {
            for (int j = y - 10; j <= y + 10; j++) {
                if (screen.getPixel(i, j) != Color.WHITE) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void drawsShapesWithTheirStyles() {
        TestApp.runToEnd(() -> {
            canvas.drawCircle(50, 50, 30, "red/green: 4");
            canvas.drawEllipse(150, 50, 40, 20, "blue: outlined, 4");
            canvas.drawSquare(250, 50, 40, "rgb(0, 128, 0): filled");
            canvas.drawRectangle(50, 150, 60, 30, "yellow/black: 4");
            canvas.drawTriangle(120, 170, 180, 170, 150, 120, "cyan");
            canvas.drawPolygon("magenta", 220, 120, 280, 120, 280, 180, 220, 180);
            canvas.drawPie(50, 250, 40, 0, 90, "orange");
            canvas.drawLine(100, 250, 300, 250, "purple: 6");
            canvas.drawPoint(150, 300, "black: 10");
            try {
                canvas.drawCircle(0, 0, 10, "purpel");
            } catch (IllegalArgumentException e) {
                results.add(e.getMessage());
            }
        });
        Bitmap screen = Launcher.screen();
        // Sample points: (50, 20) is on the circle's rim, 30 above its centre, so it shows the
        // green stroke; the ellipse is outlined, so (150, 50) stays white while (110, 50), 40 to
        // the left, is blue; the pie from 0 to 90 covers the lower right, so (65, 265) is orange
        // and (35, 235) white; the 6-wide line at y 250 is purple there but not at 256.
        int[][] expected = {
            {50, 50, Color.RED}, {50, 20, Color.GREEN}, {150, 50, Color.WHITE}, {110, 50, Color.BLUE},
            {250, 50, 0xFF008000}, {50, 150, Color.YELLOW}, {20, 150, Color.BLACK},
            {150, 155, Color.CYAN}, {250, 150, Color.MAGENTA}, {65, 265, 0xFFFFA500},
            {35, 235, Color.WHITE}, {200, 250, 0xFF800080}, {200, 256, Color.WHITE},
            {150, 300, Color.BLACK}, {150, 310, Color.WHITE}};
        for (int[] pixel : expected) {
            assertEquals(pixel[2], screen.getPixel(pixel[0], pixel[1]));
        }
        // The misspelt colour is reported with this message instead of being drawn.
        assertEquals("Unknown color: \"purpel\"", results.get(0));
    }

    @Test
    public void drawsTextOfEachType() {
        TestApp.runToEnd(() -> {
            canvas.drawText(50, 50, "Hi", "black: 20");
            canvas.drawText(150, 50, 'A', "black: 20");
            canvas.drawText(50, 150, 7, "black: 20");
            canvas.drawText(150, 150, 2.5, "black: 20");
        });
        Bitmap screen = Launcher.screen();
        // Each value must leave ink near its anchor and none 50 pixels to the right.
        for (int[] at : new int[][] {{50, 50}, {150, 50}, {50, 150}, {150, 150}}) {
            assertTrue(inked(screen, at[0], at[1]));
            assertFalse(inked(screen, at[0] + 50, at[1]));
        }
    }

    @Test
    public void randomValuesStayInTheirRanges() {
        Set<Object> seen = new HashSet<>();
        // 200 draws make it all but certain that every value turns up; the set must hold exactly
        // 1, 2, 3, "a" and "b", so getRandomInt includes both ends.
        for (int i = 0; i < 200; i++) {
            seen.add(canvas.getRandomInt(1, 3));
            seen.add(canvas.getRandomItem("a", "b"));
            double real = canvas.getRandomDouble(2, 5);
            assertTrue(real >= 2 && real < 5);
            // The test only needs each random colour to be accepted by Utils.getColor without an
            // exception.
            Utils.getColor(canvas.getRandomColor());
        }
        assertEquals(new HashSet<Object>(List.of(1, 2, 3, "a", "b")), seen);
    }

    @Test
    public void measuresDistances() {
        // From (1, 1) to (4, 5) the sides are 3 and 4, so the distance is 5; the shapes given are
        // at those same centres.
        assertEquals(5, canvas.getDistance(1, 1, 4, 5), 1e-9);
        assertEquals(5, canvas.getDistance(new Point(1, 1), new Point(4, 5)), 1e-9);
        assertEquals(5, canvas.getDistance(new Circle(1, 1, 9), new Square(4, 5, 2)), 1e-9);
    }
}
