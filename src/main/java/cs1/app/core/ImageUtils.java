/*
 * Loads asset images through the activity in Shared.uiThread and works with pixel grids of RGB
 * ints, where black and white are 0 and 0xFFFFFF.
 */
package cs1.app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image files from the app's assets, and black-and-white pixel arrays.
 */
public class ImageUtils {
    private static final int WHITE = 0xFFFFFF;

    public static Bitmap getBitmap(String filename) {
        try (InputStream in = Shared.uiThread.getAssets().open(filename)) {
            // decodeStream returns null rather than throwing when the data is not a decodable
            // image.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read the image file " + filename, e);
        }
    }

    /**
     * Tells whether every pixel is black (0) or white (0xFFFFFF, or 1 in an array of 0s and 1s).
     */
    public static boolean isBW(int[][] pixels) {
        for (int[] row : pixels) {
            for (int color : row) {
                if (color != 0 && color != 1 && color != WHITE) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Maps 0 to black and every other value to white.
     */
    public static int[][] convertToBW(int[][] pixels) {
        // Each new row takes the length of its own source row, so ragged grids keep their shape,
        // and the input is left unchanged.
        int[][] result = new int[pixels.length][];
        for (int row = 0; row < pixels.length; row++) {
            result[row] = new int[pixels[row].length];
            for (int col = 0; col < pixels[row].length; col++) {
                // Any nonzero value becomes white, even a dark one such as opaque black
                // 0xFF000000.
                result[row][col] = pixels[row][col] == 0 ? 0 : WHITE;
            }
        }
        return result;
    }
}
