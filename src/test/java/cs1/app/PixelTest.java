/*
 * Checks reading image assets into pixel arrays, copying and pasting parts of them, and drawing
 * arrays and files at a position or at a given size. The app stores each result in results; the
 * test then compares arrays and samples the screen at the middle of each drawn pixel.
 */
package cs1.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Image files and pixel arrays; colors.png in the assets is 3 by 2 pixels of known colours. */
@RunWith(RobolectricTestRunner.class)
public class PixelTest {
    /**
     * Rows of 0xRRGGBB values with no alpha byte: colors.png's two rows of three.
     */
    private static final int[][] COLORS = {{0xFF0000, 0x00FF00, 0x0000FF}, {0x000000, 0xFFFFFF, 0x336699}};

    private final List<Object> results = new ArrayList<>();

    /** Checks that the screen shows the pixels with their upper left corner at (x, y). */
    private static void assertShows(int[][] pixels, Bitmap screen, int x, int y, int scale) {
        for (int row = 0; row < pixels.length; row++) {
            for (int col = 0; col < pixels[row].length; col++) {
                // The arrays carry no alpha, so 0xFF000000 is added to match the opaque screen
                // pixel; scale / 2 samples the middle of each cell, so with scale 10 at (150, 150)
                // the first cell is read at (155, 155).
                assertEquals(pixels[row][col] | 0xFF000000,
                        screen.getPixel(x + col * scale + scale / 2, y + row * scale + scale / 2));
            }
        }
    }

    @Test
    public void readsCopiesAndDrawsPixels() {
        TestApp.runToEnd(() -> {
            int[][] image = canvas.readImage("colors.png");
            results.add(image);
            results.add(canvas.readImageRGB("colors.png"));
            // the right two columns pasted over the left two
            int[][] pasted = canvas.readImage("colors.png");
            // The copy is the right two columns; pasted at (0, 0) they replace the left two, and
            // the third column keeps its own values, as the expected array shows.
            help9.pasteImage(0, 0, pasted, help9.copyImage(0, 1, 2, 2, image));
            results.add(pasted);
            // The position is the image's centre: 3 by 2 pixels centred at (51.5, 51) start at
            // (50, 50), where assertShows reads them.
            canvas.drawImage(51.5, 51, pasted);
            // In an int[][] of 0 and 1 the values show as black and white, as checked below;
            // centred at (151, 51) the 2 by 2 block starts at (150, 50).
            canvas.drawImage(151, 51, new int[][] {{0, 1}, {1, 0}});
            // The {r, g, b} form read above draws the same as the packed form.
            canvas.drawImage(251.5, 51, (int[][][]) results.get(1));
            canvas.drawImage(51.5, 151, "colors.png");
            // Stretched to 30 by 20 about (165, 160) it spans x 150 to 180 and y 150 to 170, 10
            // screen pixels per image pixel.
            canvas.drawImage(165, 160, "colors.png", 30, 20);
            try {
                canvas.readImage("nothing.png");
            } catch (IllegalArgumentException e) {
                results.add(e.getMessage());
            }
        });
        assertArrayEquals(COLORS, (int[][]) results.get(0));
        assertArrayEquals(new int[] {0x33, 0x66, 0x99}, ((int[][][]) results.get(1))[1][2]);
        int[][] pasted = {{0x00FF00, 0x0000FF, 0x0000FF}, {0xFFFFFF, 0x336699, 0x336699}};
        assertArrayEquals(pasted, (int[][]) results.get(2));
        Bitmap screen = Launcher.screen();
        assertShows(pasted, screen, 50, 50, 1);
        assertShows(new int[][] {{Color.BLACK, Color.WHITE}, {Color.WHITE, Color.BLACK}}, screen, 150, 50, 1);
        assertShows(COLORS, screen, 250, 50, 1);
        assertShows(COLORS, screen, 50, 150, 1);
        assertShows(COLORS, screen, 150, 150, 10);
        assertEquals("Cannot read the image file nothing.png", results.get(3));
    }
}
